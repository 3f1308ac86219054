/*
 * Maps API names to factories that build FunctionBase instances; registering a name again replaces
 * its earlier factory.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Holds factories registered under a name. */
public final class FactoryRegistry {
  final Map<String, Callable<? extends FunctionBase>> callbacks = new HashMap<>();

  public final void registerFactory(
      String apiName, Callable<? extends FunctionBase> callbackFactory) {
    callbacks.put(apiName, callbackFactory);
  }
}
