/*
 * Queue that keeps its current Segment in one volatile field and hands adds, takes, closing and
 * sizing to that segment. When a segment reports that it can't serve a call, the caller swings the
 * field to the segment's next with compare-and-set and retries. A failed swap only means another
 * thread already moved the field, so the retry rereads it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E>(singleConsumer: Boolean) {

    // Starts with a segment of capacity 8
    @Volatile
    private var _cur: Any = Segment<E>(8, singleConsumer)

    fun offer(element: E): Boolean {

        while (true) {
            // volatile read
            val cur = _cur as Segment<E>
            val result = cur.tryAdd(element)
            when (result) {
                0 -> return true
                // Code 1 means this segment can't take the element, so advance and try again.
                1 -> updater.compareAndSet(this, cur, cur.next())

                2 -> return false
            }
        }
    }

    fun close() {

        while (true) {
            val cur = _cur as Segment<E>
            if (cur.close()) return
            updater.compareAndSet(this, cur, cur.next())
        }
    }

    fun size(): Int{
        // Counts the current segment only.
        return (_cur as Segment<E>).size()
    }

    fun poll(): E? {

        while (true) {
            val cur = _cur as Segment<E>
            val el = cur.takeElement()
            // The TAKEN sentinel is never handed to callers; advance and retry instead.
            if (el === Segment.TAKEN) {
                updater.compareAndSet(this, cur, cur.next())
            } else {
                @Suppress("UNCHECKED_CAST")
                return el as E? // may be null
            }
        }
    }

    companion object {
        private val updater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue::class.java, Any::class.java, "_cur"
        )
    }

}
