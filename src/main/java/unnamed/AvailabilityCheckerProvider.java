/*
 * Exposes two static feature checks that read an AvailabilityChecker through one shared instance,
 * built when the class is first loaded.
 */
package unnamed;

public final class AvailabilityCheckerProvider implements Provider<AvailabilityChecker>
{
    /**
     * Both static checks read through this one shared instance, so they use the same provider.
     */
    private static final AvailabilityCheckerProvider INSTANCE;
    private final Provider<AvailabilityChecker> provider;
    
    static {
        INSTANCE = new AvailabilityCheckerProvider();
    }
    
    public AvailabilityCheckerProvider() {
        Provider provider = DataProviders.of(new FeatureFlagsSupplier());
        // get() delegates to this wrapped provider, so each call yields whatever that provider
        // returns.
        this.provider = DataProviders.wrap(provider);
    }
    
    /**
     * Each call asks the provider again rather than caching the result here.
     */
    public static boolean isFirstFlagEnabled() {
        return INSTANCE.get().isAvailable();
    }
    
    public static boolean isSecondFlagEnabled() {
        // Unlike the first check, this one reads isActive rather than isAvailable.
        return INSTANCE.get().isActive();
    }
    
    @Override
    public final AvailabilityChecker get() {
        return this.provider.get();
    }
}
