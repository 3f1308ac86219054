/*
 * Exposes a FeatureFlags2 through a provider built over FeatureFlagsModule. The static checks read
 * the shared INSTANCE, which is created when the class initializes, and ask its current flags on
 * each call.
 */
package unnamed;

public final class FeatureFlagHolder implements Provider<FeatureFlags2> {
    private final Provider<FeatureFlags2> delegate;
    private static final FeatureFlagHolder INSTANCE = new FeatureFlagHolder();

    public FeatureFlagHolder() {
        Provider provider = DataProviders.of(new FeatureFlagsModule());
        this.delegate = DataProviders.wrap(provider);
    }

    public static boolean isFirstFeatureEnabled() {
        return INSTANCE.get().isFirstFeatureEnabled();
    }

    public static boolean isSecondFeatureEnabled() {
        return INSTANCE.get().isSecondFeatureEnabled();
    }

    @Override
    public final FeatureFlags2 get() {
        return this.delegate.get();
    }

}
