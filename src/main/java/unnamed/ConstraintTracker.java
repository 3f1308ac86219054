/*
 * Reference-counted tracker of one constraint value. The first registered listener triggers
 * readInitialState and startTracking, and removing the last one triggers stopTracking. All
 * listener and state changes run under one lock, and setState sends changes to listeners on the
 * background executor. Subclasses supply the three abstract hooks and call setState when the
 * tracked value moves.
 */
package unnamed;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ConstraintTracker<T> {
    private static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    protected final Context appContext;
    /**
     * Insertion-ordered set, so a listener added twice is kept once and notified once.
     */
    private final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    private final Object lock = new Object();
    T state;
    protected final TaskExecutor taskExecutor;

    public abstract T readInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public void addListener(ConstraintListener<T> listener) {
        synchronized (this.lock) {
            // Each newly added listener is told the current state at once, synchronously and still
            // under the lock.
            if (this.listeners.add(listener)) {
                if (this.listeners.size() == 1) {
                    this.state = readInitialState();
                    Logger.get().debug(TAG, String.format("%s: initial state = %s", getClass().getSimpleName(), this.state));
                    startTracking();
                }
                listener.onConstraintChanged(this.state);
            }
        }
    }

    public void removeListener(ConstraintListener<T> listener) {
        synchronized (this.lock) {
            // Removing a listener that was never added leaves tracking untouched.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(T t) {
        synchronized (this.lock) {
            T t2 = this.state;
            // Skips identical or equal values; a null old state with a non-null new one counts as
            // a change.
            if (t2 != t) {
                if (t2 == null || !t2.equals(t)) {
                    this.state = t;
                    // This snapshot keeps listeners added or removed after this call out of the
                    // delivery list. The task reads the state field when it runs, not the value
                    // passed here.
                    final List<ConstraintListener<T>> arrayList = new ArrayList<>(this.listeners);
                    this.taskExecutor.getBackgroundExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            for (ConstraintListener<T> listener : arrayList) {
                                listener.onConstraintChanged(ConstraintTracker.this.state);
                            }
                        }
                    });
                }
            }
        }
    }
}
