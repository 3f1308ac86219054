/*
 * Supplies FeatureFlags from a provider built over DefaultFeatureFlags; the static initialize and
 * isFlagEnabled both go through the shared INSTANCE.
 */
package unnamed;

public final class FeatureFlagProvider implements ValueProvider<FeatureFlags> {

  private static final FeatureFlagProvider INSTANCE = new FeatureFlagProvider();
  private final ValueProvider<FeatureFlags> delegate;

  public FeatureFlagProvider() {
    ValueProvider<FeatureFlags> implProvider = DataProviders.of(new DefaultFeatureFlags());
    delegate = DataProviders.wrap(implProvider);
  }

  public static boolean initialize() {
    INSTANCE.get().loadFlags();
    // Returns true whatever loadFlags does; a failure surfaces only as an exception.
    return true;
  }

  public static boolean isFlagEnabled() {
    return INSTANCE.get().isFlagEnabled();
  }

  @Override
  public final FeatureFlags get() {
    return delegate.get();
  }
}
