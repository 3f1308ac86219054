/*
 * A Unit-result task that hands any uncaught exception, together with its own context, to handle
 * and then reports it as handled.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

open class CancellableTask(
    parentContext: CoroutineContext,
    active: Boolean)
    : AbstractTask<Unit>(
    parentContext,
    true,
    active
) {
    override fun handleException(exception: Throwable): Boolean {
        handle(
            context,
            exception
        )
        return true
    }
}
