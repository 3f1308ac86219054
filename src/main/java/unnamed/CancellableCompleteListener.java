/*
 * Lets a completion callback be cancelled. Work is posted to the given executor only while the
 * listener reference is still set, and cancel clears that reference. Both guard the listener with
 * a private lock object, which package code can reach through the static accessors.
 */
package unnamed;

import java.util.concurrent.Executor;

final class CancellableCompleteListener implements TaskListenerBase {
    private final Object lock;
    private TaskCompleteListener listener;
    private final Executor executor;

    static Object getLock(CancellableCompleteListener cCListener) {
        return cCListener.lock;
    }

    static TaskCompleteListener getListener(CancellableCompleteListener cCListener) {
        return cCListener.listener;
    }

    public CancellableCompleteListener(Executor executor, TaskCompleteListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    // Hands the task to the executor unless the listener has been cancelled.
    @Override
    public final void onComplete(Task task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        // The lock is released before this call, so a cancel that arrives after the check does not
        // stop this hand-off.
        this.executor.execute(new CompleteTaskRunnable(this, task));
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
