/*
 * Callers pick the execution context by method; each implementation decides which threads stand
 * behind the three.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Execution contexts for app work: a serial scheduler, a background executor and the main thread.
 */
public interface TaskExecutor {
    SerialExecutor getScheduler();

    Executor getBackgroundExecutor();

    void postToMainThread(Runnable runnable);
}
