package unnamed;

import java.util.concurrent.Executor;

/**
 * Provider of SyncWorker. Every get builds a new worker from the current values of the four
 * providers.
 */
public final class SyncWorkerFactory implements ValueProvider<SyncWorker> {
    private final tg2<Executor> executorProvider;
    private final tg2<SyncDataSource> dataSourceProvider;
    private final tg2<SyncClock> clockProvider;
    private final tg2<SyncConfig> configProvider;

    public SyncWorkerFactory(
            tg2<Executor> executorProvider,
            tg2<SyncDataSource> dataSourceProvider,
            tg2<SyncClock> clockProvider,
            tg2<SyncConfig> configProvider) {
        this.executorProvider = executorProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }

    public static SyncWorkerFactory create(
            tg2<Executor> executorProvider,
            tg2<SyncDataSource> dataSourceProvider,
            tg2<SyncClock> clockProvider,
            tg2<SyncConfig> configProvider) {
        return new SyncWorkerFactory(executorProvider, dataSourceProvider, clockProvider, configProvider);
    }

    /**
     * Builds a worker directly from ready values, bypassing the providers.
     */
    public static SyncWorker newInstance(Executor executor, SyncDataSource dataSource, SyncClock clock, SyncConfig config) {
        return new SyncWorker(executor, dataSource, clock, config);
    }

    @Override
    public SyncWorker get() {
        // All four providers are queried again on every call, in constructor argument order.
        return newInstance(
                executorProvider.get(),
                dataSourceProvider.get(),
                clockProvider.get(),
                configProvider.get());
    }
}
