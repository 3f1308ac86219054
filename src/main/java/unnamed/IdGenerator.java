/*
 * Hands out increasing int ids, starting at 1, from one counter shared by the whole process.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    private static final AtomicInteger counter = new AtomicInteger(0);

    public static int nextId() {
        // The increment is atomic, so concurrent callers get distinct values until the count
        // passes Integer.MAX_VALUE and wraps.
        return counter.incrementAndGet();
    }
}
