package unnamed;

public final class FeatureFlags3 implements Provider<AvailabilityChecker>
{
    /**
     * Both static checks read through this one shared instance, so they use the same provider.
     */
    private static final FeatureFlags3 INSTANCE;
    private final Provider<AvailabilityChecker> provider;
    
    static {
        INSTANCE = new FeatureFlags3();
    }
    
    public FeatureFlags3() {
        Provider provider = DataProviders.of(new FeatureFlagsSupplier());
        this.provider = DataProviders.wrap(provider);
    }
    
    /**
     * Each call asks the provider again rather than caching the result here.
     */
    public static boolean isFirstFlagEnabled() {
        return INSTANCE.get().isAvailable();
    }
    
    public static boolean isSecondFlagEnabled() {
        return INSTANCE.get().isActive();
    }
    
    @Override
    public final AvailabilityChecker get() {
        return this.provider.get();
    }
}
