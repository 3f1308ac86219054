/*
 * Supplies a Store2 by fetching an Executor2 from the injected provider and passing it to
 * StoreProvider.provide. The result goes through Preconditions.checkNotNull with a message saying
 * null may not be returned. Nothing is cached here, so each get repeats both calls.
 */
package unnamed;

public final class NonNullProvider implements ValueProvider<Store2> {
  private final Provider<Executor2> executorProvider;

  public NonNullProvider(Provider<Executor2> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public Store2 get() {
    return provideValue(executorProvider.get());
  }

  public static Store2 provideValue(Executor2 executor) {
    return Preconditions.checkNotNull(StoreProvider.provide(executor), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that is equivalent to the constructor.
   */
  public static NonNullProvider create(Provider<Executor2> executorProvider) {
    return new NonNullProvider(executorProvider);
  }
}
