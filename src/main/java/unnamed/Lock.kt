/*
 * Lock contract whose factory builds an InterruptHandle only when both a runnable and an interrupt
 * callback are given, and a plain Handle otherwise.
 */
package unnamed

interface Lock {
    fun lock()
    fun unlock()

    companion object Factory {
        fun createHandle(runnable: Runnable?, onInterrupt: ((InterruptedException) -> Unit)?): Handle =
            if (runnable != null && onInterrupt != null) InterruptHandle(runnable, onInterrupt) else Handle()

    }
}
