/*
 * Chains two Play services calls. turnGpsOn checks the location settings for a high-accuracy
 * request, and when they already allow it goes straight on to fetchLastLocation. A resolvable
 * failure starts the system prompt instead, and the listener is not called on that path. Every
 * task listener is bound to the activity, so it is dropped once the activity stops.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

/**
 * Makes sure the device's location (GPS) is on before a screen reads the position. When it is off,
 * the system's "turn on location" prompt is shown; its answer comes to the activity's
 * onActivityResult with request code 2024 (LocationActivity then calls fetchLastLocation).
 */
public class GpsUtils {
    private static final int GPS_REQUEST_CODE = 2024;
    private final Activity activity;

    public GpsUtils(Activity activity) {
        this.activity = activity;
    }

    public void turnGpsOn(Listener listener) {
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
                .addOnSuccessListener(activity, response -> fetchLastLocation(listener))
                .addOnFailureListener(activity, e -> {
                    if (e instanceof ResolvableApiException) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(activity, GPS_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException sendEx) {
                            AppUtils.logException(sendEx);
                        }
                    } else {
                        // A failure that cannot be resolved is only logged, and the listener never
                        // hears of it.
                        AppUtils.logException(e);
                    }
                });
    }

    /**
     * The last known position, or null when the device has none; the caller holds the location
     * permission.
     */
    @SuppressLint("MissingPermission")
    public void fetchLastLocation(Listener listener) {
        LocationServices.getFusedLocationProviderClient(activity).getLastLocation()
                .addOnSuccessListener(activity, listener::getLastLocation);
    }

    public interface Listener {
        void getLastLocation(Location location);
    }
}
