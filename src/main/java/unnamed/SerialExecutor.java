/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped executor. execute queues
 * each runnable inside a SerialTask and starts it at once when nothing is active. Each SerialTask
 * calls scheduleNext from a finally block, so the next task starts after the previous one ends,
 * even if it threw.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor
{
    private final ArrayDeque<SerialTask> mTasks;
    private final Executor mExecutor;
    /**
     * Null when no task is running; assigned only under mLock.
     */
    private volatile Runnable mActiveTask;
    private final Object mLock;

    public SerialExecutor(Executor executor)
    {
        mExecutor = executor;
        mTasks = new ArrayDeque<>();
        mLock = new Object();
    }

    public boolean hasPendingTasks() {
        synchronized (mLock) {
            return !mTasks.isEmpty();
        }
    }

    void scheduleNext()
    {
        synchronized (mLock)
        {
            // An empty queue sets mActiveTask to null, which lets the next execute start its task
            // right away.
            if ((mActiveTask = mTasks.poll()) != null)
                mExecutor.execute(mActiveTask);
        }
    }

    @Override
    public void execute(Runnable runnable)
    {
        synchronized (mLock) {
            mTasks.add(new SerialTask(this, runnable));

            if (mActiveTask == null)
                scheduleNext();
        }
    }

    static class SerialTask implements Runnable
    {
        final SerialExecutor serialExecutor;
        final Runnable runnable;

        SerialTask(SerialExecutor executor, Runnable task)
        {
            this.serialExecutor = executor;
            this.runnable = task;
        }

        @Override
        public void run()
        {
            try
            {
                runnable.run();
            }
            finally
            {
                serialExecutor.scheduleNext();
            }
        }
    }
}
