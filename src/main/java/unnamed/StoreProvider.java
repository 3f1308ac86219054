package unnamed;

public abstract class StoreProvider {
  /**
   * Delegates to Store2.create with the given executor. Nothing is cached here.
   */
  static Store2 provide(Executor2 executor) {
    return Store2.create(executor);
  }
}
