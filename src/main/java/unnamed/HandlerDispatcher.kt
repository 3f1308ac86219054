package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Dispatcher that schedules coroutines by [posting][Handler.post] blocks to the given [Handler].
 *
 * The `toString` implementation uses the provided [name] unless an overriding name is available.
 *
 * @param handler a handler.
 * @param name an optional name to be used in logging.
 */
class HandlerDispatcher private constructor(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : MainCoroutineOverlay() {

    constructor(handler: Handler, name: String? = null) : this(handler, name, false)


    @Volatile
    private var _immediate: HandlerDispatcher? = if (invokeImmediately) this else null

    /**
     * Built eagerly. The immediate instance sets _immediate to itself, so its own immediate is
     * itself and construction stops after one level.
     */
    override val immediate: HandlerDispatcher =
        _immediate ?: HandlerDispatcher(handler, name, true).also { _immediate = it }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // The immediate variant runs inline only when already on the handler's looper. Otherwise
        // every block is posted.
        return !invokeImmediately || Looper.myLooper() != handler.looper
    }

    /**
     * Equality uses handler identity alone; name and immediacy are ignored.
     */
    override fun equals(other: Any?): Boolean = other is HandlerDispatcher && other.handler === handler
    override fun hashCode(): Int = System.identityHashCode(handler)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String = toStringInternalImpl()
        ?: (name ?: handler.toString()).let { str ->
            if (invokeImmediately) "$str.immediate" else str
        }
}
