/*
 * Creates a one-thread scheduled executor after calling ExecutorHooks.onCreate, and wraps it so
 * callers cannot cast it back and reconfigure the pool.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class ScheduledExecutorFactory implements SchedulerProvider.ScheduledExecutorFactory {

    @Override
    public final ScheduledExecutorService newScheduler() {
        ExecutorHooks.onCreate();
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        return Executors.unconfigurableScheduledExecutorService(executor);
    }
}
