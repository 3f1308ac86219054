/*
 * Flags such as inline, expect, data, fun and companion sit beside lookups for the class's scopes,
 * constructors, companion, sealed subclasses, receiver and type parameters; implementations decide
 * how each one is computed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Describes a class declaration. Several getters here narrow return types declared in the parent
 * interfaces.
 */
public interface ClassDescriptor extends LubesListener, DeclarationNode {
    boolean isInline();

    boolean isExpect();

    Scope getStaticScope();

    Scope getInnerClassesScope();

    Collection<ClassDescriptor> getSealedSubclasses();

    boolean isData();

    boolean isFun();

    ReceiverParameter getThisReceiver();

    ConstructorDescriptor getPrimaryConstructor();

    Scope getMemberScope();

    ClassDescriptor getCompanion();

    /**
     * Returns a ClassDescriptor, so the original of a class descriptor is again a class
     * descriptor.
     */
    ClassDescriptor getOriginal();

    @Override
    DeclarationContainer getContainer();

    @Override
    Visibility getVisibility();

    /**
     * Overload of the no-argument getMemberScope that takes a TypeSubstitution.
     */
    Scope getMemberScope(TypeSubstitution substitution);

    ClassKind getKind();

    @Override
    Modality getModality();

    Collection<ConstructorDescriptor> getConstructors();

    @Override
    SimpleType getDefaultType();

    boolean isCompanion();

    @Override
    List<TypeParameter> getTypeParameters();
}
