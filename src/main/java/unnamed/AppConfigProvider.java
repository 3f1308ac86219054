/*
 * Gives access to ConfigFlags through a provider built over a DefaultConfigFlags instance. The
 * static isEnabled always reads through the shared INSTANCE, and get forwards to the wrapped
 * delegate.
 */
package unnamed;

public final class AppConfigProvider implements ValueProvider<ConfigFlags> {

  private static final AppConfigProvider INSTANCE = new AppConfigProvider();
  private final ValueProvider<ConfigFlags> delegate;

  public AppConfigProvider() {
    ValueProvider<ConfigFlags> implProvider = DataProviders.of(new DefaultConfigFlags());
    delegate = DataProviders.wrap(implProvider);
  }

  public static boolean isEnabled() {
    return INSTANCE.get().isEnabled();
  }

  @Override
  public final ConfigFlags get() {
    return delegate.get();
  }
}
