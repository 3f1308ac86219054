package unnamed;

import android.os.Bundle;

public class AnalyticsEventLogger implements AnalyticsListener {
    private final AnalyticsLogger2 analytics;

    public AnalyticsEventLogger(AnalyticsLogger2 analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        // Every event is passed on with the constant "clx" as the first argument.
        this.analytics.record("clx", name, bundle);
    }
}
