/*
 * Holds one event's name, origin, parameter bundle, two flags and an optional timestamp. When run,
 * it passes them to the service returned by AnalyticsClient.getService, after putting that service
 * through checkNotNull.
 */
package unnamed;

import android.os.Bundle;

final class EventLogTask extends BaseTask {
    final boolean isAuthenticated;
    final boolean isRealtime;
    final Long timestamp;
    final String origin;
    final String eventName;
    final Bundle params;
    final AnalyticsClient outer;

    EventLogTask(
            AnalyticsClient outer,
            Long timestamp,
            String eventName,
            String origin,
            Bundle params,
            boolean isAuthenticated,
            boolean isRealtime) {
        super(outer, true);
        this.outer = outer;
        this.timestamp = timestamp;
        this.eventName = eventName;
        this.origin = origin;
        this.params = params;
        this.isAuthenticated = isAuthenticated;
        this.isRealtime = isRealtime;
    }

    @Override
    final void run() {
        // A null timestamp falls back to the inherited defaultTimestamp.
        long j = this.timestamp == null ? this.defaultTimestamp : this.timestamp.longValue();
        Preconditions.checkNotNull(AnalyticsClient.getService(this.outer)).logEvent(this.eventName, this.origin, this.params, this.isAuthenticated, this.isRealtime, j);
    }
}
