/*
 * Creates one shared ScheduledExecutorFactory, a ScheduledExecutorFactoryImpl, on the first
 * getInstance call and returns that same object on every later call.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

@Deprecated
public class SchedulerProvider {

  public interface ScheduledExecutorFactory {
    @Deprecated
    ScheduledExecutorService newScheduler();
  }

  private static ScheduledExecutorFactory factory = null;

  @Deprecated
  public static synchronized ScheduledExecutorFactory getInstance() {
    if (factory == null) {
      factory = new ScheduledExecutorFactoryImpl();
    }
    return factory;
  }
}
