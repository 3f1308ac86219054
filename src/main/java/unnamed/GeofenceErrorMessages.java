/*
 * Turns geofencing failures into text. An ApiException is reduced to its status code. Three codes
 * get fixed sentences, and any other code gets the library's name for it.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.GeofenceStatusCodes;

/**
 * Readable text for the error codes of the geofencing API, for the logs and the listeners of
 * GeofenceManager.
 */
public class GeofenceErrorMessages {

    /**
     * Private, so the class is used only through its static methods.
     */
    private GeofenceErrorMessages() {
    }

    /**
     * The text for a failed geofencing task: its status code when the failure is an ApiException.
     */
    public static String getErrorString(Exception e) {
        if (e instanceof ApiException) {
            return getErrorString(((ApiException) e).getStatusCode());
        }
        // A null exception gives "Unknown geofence error", and an exception whose message is "x"
        // gives "Unknown geofence error: x".
        return "Unknown geofence error" + (e == null ? "" : ": " + e.getMessage());
    }

    public static String getErrorString(int errorCode) {
        switch (errorCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return "Geofence service is not available now";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                return "Your app has registered too many geofences";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return "You have provided too many PendingIntents to the addGeofences() call";
            default:
                return GeofenceStatusCodes.getStatusCodeString(errorCode);
        }
    }
}
