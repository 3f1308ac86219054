/*
 * Returns the datatransport library's default SchedulerConfig, built from the given Clock.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

public abstract class StoreProvider {
  static SchedulerConfig provide(Clock executor) {
    return SchedulerConfig.getDefault(executor);
  }
}
