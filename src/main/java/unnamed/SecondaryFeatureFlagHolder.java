/*
 * Exposes a SecondaryFeatureFlags through a provider built over SecondaryFeatureFlagsModule. The
 * static isEnabled reads through the shared INSTANCE, created when the class initializes, on every
 * call.
 */
package unnamed;

public final class SecondaryFeatureFlagHolder implements Provider<SecondaryFeatureFlags> {
    private final Provider<SecondaryFeatureFlags> delegate;
    private static final SecondaryFeatureFlagHolder INSTANCE = new SecondaryFeatureFlagHolder();

    public SecondaryFeatureFlagHolder() {
        Provider provider = DataProviders.of(new SecondaryFeatureFlagsModule());
        this.delegate = DataProviders.wrap(provider);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final SecondaryFeatureFlags get() {
        return this.delegate.get();
    }

}
