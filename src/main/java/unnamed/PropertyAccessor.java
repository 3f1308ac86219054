/*
 * Kotlin property reference without a bound receiver. It is built from a declaration container and
 * resolves the property's value through its reflective getter.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class PropertyAccessor extends PropertyReference1 {
    public PropertyAccessor(KDeclarationContainer owner, String name, String signature) {
        // owner must be a ClassBasedDeclarationContainer. The last argument is 0 for a KClass and 1
        // otherwise.
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer)owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
    }

    /**
     * get invokes the getter with receiver as its one argument and returns the result uncast.
     */
    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
