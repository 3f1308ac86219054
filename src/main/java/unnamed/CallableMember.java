/*
 * Declares what a callable declaration exposes: an operator flag, a lookup keyed by a Capability,
 * substitution, supertype members, its containing scope, type and value parameters, and return and
 * expanded types.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableMember extends SupportListener, NamedDeclaration, SubstitutableElement<CallableMember>
{

    boolean isOperator();

    <V> V accept(final Capability<V> key);

    CallableMember substitute();

    Collection<? extends CallableMember> getSupertypes();

    ContainingScope getContainingScope();

    List<TypeParameterInfo> getTypeParameters();

    List<ValueParameterInfo> getValueParameters();

    TypeInfo getReturnType();

    TypeInfo getExpandedType();

    public interface Capability<V>
    {
    }
}
