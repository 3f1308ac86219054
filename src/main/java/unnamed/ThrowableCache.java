/*
 * Keeps a list of suppressed throwables for each throwable in a concurrent map keyed by
 * ThrowableKey. Each lookup first drains the reference queue and removes the matching entries, so
 * keys for collected throwables do not pile up. getOrAddSuppressed returns the existing list, or,
 * when nullNotAllowed is set, creates and publishes an empty one.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class ThrowableCache {
    private final ConcurrentHashMap<ThrowableKey, List<Throwable>> throwableMap;
    private final ReferenceQueue<Throwable> referenceQueue;

    ThrowableCache() {
        // Initial capacity 16, load factor 0.75 and concurrency level 10.
        this.throwableMap = new ConcurrentHashMap(16, 0.75F, 10);
        this.referenceQueue = new ReferenceQueue<>();
    }

    public final List<Throwable> getOrAddSuppressed(Throwable throwable, boolean nullNotAllowed) {
        Reference reference = this.referenceQueue.poll();

        // Drop entries whose throwables have been collected
        while(reference != null) {
            this.throwableMap.remove(reference);
            reference = this.referenceQueue.poll();
        }

        // The lookup key is built without the queue. Only the key that is stored gets the queue.
        ThrowableKey lookupKey = new ThrowableKey(throwable, null);
        List<Throwable> cur = (List)this.throwableMap.get(lookupKey);
        if (nullNotAllowed) {
            if (cur != null) {
                return cur;
            } else {
                // Vector keeps the list synchronized for concurrent adds, with an initial capacity
                // of 2.
                List newSuppressed = new Vector<>(2);
                ThrowableKey key = new ThrowableKey(throwable, this.referenceQueue);
                // putIfAbsent settles a race: if another thread stored a list first, that list is
                // returned and this one is dropped.
                cur = (List)this.throwableMap.putIfAbsent(key, newSuppressed);
                return cur != null ? (List)cur : newSuppressed;
            }
        } else {
            // Without nullNotAllowed, a missing entry returns null.
            return cur;
        }
    }
}
