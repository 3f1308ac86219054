/*
 * Builds a graph of providers from a single Context and exposes the two objects at its end: the
 * request handler and the session manager. The Builder stores the context, and build passes it to
 * the private constructor, which calls initialize at once. initialize has to create providers in
 * dependency order, because each factory receives providers assigned on earlier lines. The
 * retrofit provider feeds the worker, scheduler, dispatcher and session providers, several of them
 * more than once.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

final class AppComponent extends AbstractAppComponent {

    // ---------------------- Providers ----------------
    private Provider<RestClient> retrofitProvider;
    private Provider<SessionManager> sessionProvider;
    private Provider<Context> context;
    private Provider<Executor> executor;
    private Provider scopeProvider;
    private Provider repositoryProvider;
    private Provider<Store2> storeProvider;
    private Provider cacheProvider;
    private Provider<String> baseUrl;
    private Provider<Store2ApiService> apiProvider;
    private Provider<BackgroundWorker> workerProvider;
    private Provider<Scheduler> schedulerProvider;
    private Provider<SyncWorker> dispatcherProvider;

    public static AbstractAppComponent.Builder builder() {
        return new AppComponent.Builder();
    }

    private void initialize(Context context) {

        // The executor comes first because the worker, scheduler and dispatcher factories below
        // all take it.
        this.executor = SingletonProviders.of(ExecutorFactory.create());

        this.context = InstanceProvider.create(context);
        // The scope factory receives the context provider assigned on the line above; if these two
        // lines were swapped, it would receive null.
        this.scopeProvider = ScopeProviderFactory.create(this.context, ClockFactory.create(), UptimeClockFactory.create());
        // The cast back to ScopeProviderFactory is needed because scopeProvider is declared as a
        // raw Provider.
        this.repositoryProvider = SingletonProviders.of(RepositoryFactory.create(this.context, (ScopeProviderFactory) scopeProvider));

        this.cacheProvider = CacheFactory.create(this.context, ProvidedStringFactory.create(), CacheConfigFactory.create());
        baseUrl = BaseUrlFactory.create(this.context);
        // The client provider takes the cache and base-url providers from the two lines above, so
        // it has to come after them.
        this.retrofitProvider = SingletonProviders.of(ProviderFactory.create(ClockFactory.create(), UptimeClockFactory.create(),
                ClientConfigFactory.create(), cacheProvider, baseUrl));

        this.apiProvider = NonNullProvider.create(ClockFactory.create());

        // The store needs both the retrofit and the api providers, so it is created after them;
        // the api provider is cast because the factory takes the concrete NonNullProvider type.
        this.storeProvider = StoreFactory.create(this.context, retrofitProvider, (NonNullProvider) apiProvider, UptimeClockFactory.create());

        this.workerProvider = BackgroundWorkerFactory.create(executor, repositoryProvider, (StoreFactory) storeProvider,
                retrofitProvider, retrofitProvider);

        this.schedulerProvider = SchedulerFactory.create(this.context, repositoryProvider, retrofitProvider, storeProvider,
                executor, retrofitProvider, ClockFactory.create(), UptimeClockFactory.create(), retrofitProvider);

        this.dispatcherProvider = SyncWorkerFactory.create(executor, retrofitProvider, storeProvider, retrofitProvider);

        // Created last because it takes the worker, scheduler and dispatcher providers.
        this.sessionProvider = SingletonProviders.of(SessionManagerFactory.create(ClockFactory.create(), UptimeClockFactory.create(),
                workerProvider, schedulerProvider, dispatcherProvider));
    }

    @Override
    RequestHandler getRequestHandler() {
        return retrofitProvider.get();
    }

    @Override
    SessionManager getSessionManager() {
        return sessionProvider.get();
    }

    private AppComponent(Context context) {
        initialize(context);
    }

    private static final class Builder implements AbstractAppComponent.Builder {

        private Context context;

        @Override
        public Builder setContext(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public AbstractAppComponent build() {
            Preconditions.checkBuilderRequirement(context, Context.class);
            // Building wires the whole graph immediately, not lazily.
            return new AppComponent(context);
        }
    }
}
