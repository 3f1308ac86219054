/*
 * Coroutine context element that carries a mutable enabled flag and is looked up in a context
 * through its companion Key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

public class CoroutineElement : AbstractCoroutineContextElement(Key) {
    @JvmField
    public var enabled: Boolean = false

    public companion object Key : CoroutineContext.Key<CoroutineElement>
}
