/*
 * Keeps an insertion-ordered set of okhttp3.Route values in which every method locks the instance,
 * so adds, removes and membership checks from different threads never interleave.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ActiveCallSet {
    private final Set<okhttp3.Route> calls = new LinkedHashSet<okhttp3.Route>();

    public synchronized void remove(okhttp3.Route call) {
        this.calls.remove(call);
    }

    public synchronized void add(okhttp3.Route call) {
        this.calls.add(call);
    }

    public synchronized boolean contains(okhttp3.Route call) {
        return this.calls.contains(call);
    }
}
