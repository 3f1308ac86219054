/*
 * Kotlin function reference with no bound receiver; the constructor forwards arity, owner class,
 * name, signature and flags to FunctionReference.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public class ExtensionField extends FunctionReference {
    public ExtensionField(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
