/*
 * Assembles an EventStore from five InstanceProviders. get reads current values from four of them,
 * wraps fasProvider with LazyProviders.lazy, and passes everything to newInstance. Each get call
 * constructs a new EventStore, and nothing is cached here.
 */
package unnamed;

public final class ProviderFactory implements InstanceFactory<EventStore>
{

    private final InstanceProvider<Executor2> paramProvider;
    private final InstanceProvider<Executor2> globalProvider;
    private final InstanceProvider<StoreConfig> pasProvider;
    private final InstanceProvider<StoreSchema> dasProvider;
    private final InstanceProvider<String> fasProvider;

    public ProviderFactory(
            InstanceProvider<Executor2> paramProvider,
            InstanceProvider<Executor2> globalProvider,
            InstanceProvider<StoreConfig> pasProvider,
            InstanceProvider<StoreSchema> dasProvider,
            InstanceProvider<String> fasProvider)
    {

        this.paramProvider = paramProvider;
        this.globalProvider = globalProvider;
        this.pasProvider = pasProvider;
        this.dasProvider = dasProvider;
        this.fasProvider = fasProvider;
    }

    /**
     * Static factory equivalent to calling the constructor with the same five providers in the
     * same order.
     */
    public static ProviderFactory create(InstanceProvider<Executor2> paramProvider, InstanceProvider<Executor2> globalProvider,
            InstanceProvider<StoreConfig> pasProvider, InstanceProvider<StoreSchema> dasProvider,
            InstanceProvider<String> fasProvider)
    {

        return new ProviderFactory(paramProvider, globalProvider, pasProvider, dasProvider, fasProvider);
    }

    public static EventStore newInstance(Executor2 param, Executor2 global, Object pas, Object das, LazyValue<String> fas)
    {
        // pas and das arrive as Object and are cast here, so a value of another type fails with
        // ClassCastException.
        return new EventStore(param, global, (StoreConfig) pas, (StoreSchema) das, fas);
    }

    @Override
    public EventStore get()
    {
        return newInstance(paramProvider.get(), globalProvider.get(), pasProvider.get(), dasProvider.get(),
                LazyProviders.lazy(fasProvider));
    }
}
