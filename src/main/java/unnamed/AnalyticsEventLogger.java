/*
 * Adapts the Crashlytics event logger interface to an AnalyticsConnector. Every event is logged
 * under the origin "clx", with its name and bundle unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class AnalyticsEventLogger implements com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger {
    private final AnalyticsConnector analytics;

    public AnalyticsEventLogger(AnalyticsConnector analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        this.analytics.logEvent("clx", name, bundle);
    }
}
