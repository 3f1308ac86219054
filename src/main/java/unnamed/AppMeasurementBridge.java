/*
 * Declares the calls a measurement backend offers: reading and writing plain and conditional user
 * properties, logging events, setting a user ID, and reading app, instance and timing values.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementBridge {

    List<Bundle> getConditionalUserProperties(String packageName, String origin);

    Map<String, Object> getUserProperties(String packageName, String origin, boolean invalidate);

    int getMaxUserProperties(String packageName);

    /**
     * Unlike the getters above, this method and logEvent take origin before packageName, so
     * callers must pass the arguments in that order.
     */
    void setUserProperty(String origin, String packageName, Bundle params);

    void logEvent(String origin, String packageName, Bundle params);

    void setConditionalUserProperty(Bundle conditionalUserProperty);

    void setUserId(String userId);

    long getTimeSinceAppStart();

    String getAppInstanceId();

    String getAppInstanceIdString();

    void setUserPropertyOrigin(String origin);

    String getAppId();

    String getGmpAppId();
}
