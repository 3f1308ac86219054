/*
 * Supplies Crashlytics with wall-clock time from System.currentTimeMillis, in milliseconds since
 * the epoch.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

public class SystemTimeProvider implements CurrentTimeProvider {

  @Override
  public long getCurrentTimeMillis() {
    return System.currentTimeMillis();
  }
}
