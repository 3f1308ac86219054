/*
 * Re-schedules pending event uploads. start hands work to the executor, which enters the
 * synchronization guard's critical section. There it loads every transport context with stored
 * events and asks the WorkScheduler to schedule each with attempt number 1.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public class SyncWorker {

    private final Executor executor;

    private final EventStore taskQueue;

    private final WorkScheduler syncer;

    private final SynchronizationGuard scheduler;

    SyncWorker(Executor executor2,
               EventStore tasksAwaitingSync,
               WorkScheduler taskSyncer,
               SynchronizationGuard backoffScheduler) {
        executor = executor2;
        taskQueue = tasksAwaitingSync;
        syncer = taskSyncer;
        scheduler = backoffScheduler;
    }

    /**
     * Returns null only because the critical section must produce a value.
     */
    private Object syncTasks() {
        for (TransportContext task : taskQueue.loadActiveContexts())
            syncer.schedule(task, 1);
        return null;
    }

    private void scheduleSync() {
        SyncWorker worker = this;
        // Runs under the guard, so the store read and the scheduling do not interleave with other
        // guarded work.
        scheduler.runCriticalSection(() -> worker.syncTasks());
    }

    public void start() {
        executor.execute(() -> scheduleSync());
    }
}
