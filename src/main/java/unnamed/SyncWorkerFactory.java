/*
 * Provider-backed factory for SyncWorker. Each get pulls an Executor, an EventStore, a
 * WorkScheduler and a SynchronizationGuard from the four stored javax.inject Providers and hands
 * them to the SyncWorker constructor. create wraps the providers in a factory, while newInstance
 * builds a worker straight from ready values.
 */
package unnamed;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public final class SyncWorkerFactory implements ValueProvider<SyncWorker> {
    private final Provider<Executor> executorProvider;
    private final Provider<EventStore> dataSourceProvider;
    private final Provider<WorkScheduler> clockProvider;
    private final Provider<SynchronizationGuard> configProvider;

    public SyncWorkerFactory(
            Provider<Executor> executorProvider,
            Provider<EventStore> dataSourceProvider,
            Provider<WorkScheduler> clockProvider,
            Provider<SynchronizationGuard> configProvider) {
        this.executorProvider = executorProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }

    public static SyncWorkerFactory create(
            Provider<Executor> executorProvider,
            Provider<EventStore> dataSourceProvider,
            Provider<WorkScheduler> clockProvider,
            Provider<SynchronizationGuard> configProvider) {
        return new SyncWorkerFactory(executorProvider, dataSourceProvider, clockProvider, configProvider);
    }

    public static SyncWorker newInstance(Executor executor, EventStore dataSource, WorkScheduler clock, SynchronizationGuard config) {
        return new SyncWorker(executor, dataSource, clock, config);
    }

    @Override
    public SyncWorker get() {
        return newInstance(
                executorProvider.get(),
                dataSourceProvider.get(),
                clockProvider.get(),
                configProvider.get());
    }
}
