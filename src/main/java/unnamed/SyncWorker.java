package unnamed;

import java.util.concurrent.Executor;

public class SyncWorker {

    private final Executor executor;

    private final jj0 taskQueue;

    private final by3 syncer;

    private final na3 scheduler;

    SyncWorker(Executor executor2,
               jj0 tasksAwaitingSync,
               by3 taskSyncer,
               na3 backoffScheduler) {
        executor = executor2;
        taskQueue = tasksAwaitingSync;
        syncer = taskSyncer;
        scheduler = backoffScheduler;
    }

    private Object syncTasks() {
        // Every queued task goes to the syncer with the same argument of 1, and an empty queue
        // does nothing.
        for (tf3 task : taskQueue.P())
            syncer.a(task, 1);
        return null;
    }

    private void scheduleSync() {
        SyncWorker worker = this;
        scheduler.c(() -> worker.syncTasks());
    }

    public void start() {
        // The executor only schedules the work; the sync itself runs when the scheduler invokes
        // it.
        executor.execute(() -> scheduleSync());
    }
}
