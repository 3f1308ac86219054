/*
 * Asks the fused location client for its cached last position and answers through the callback. It
 * passes the location on success, which can itself be null, or null when the task fails or the
 * call throws SecurityException.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationServices;

/**
 * The device's last known position from the fused location provider, for when no current fix
 * arrives. The callback gets null when there is none or location is not permitted.
 */
public class LastLocationProvider {

    public interface LastLocationCallback {
        void getLastLocation(Location location);
    }

    private final Context context;

    public LastLocationProvider(Context context) {
        this.context = context;
    }

    public void fetch(LastLocationCallback callback) {
        try {
            LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                    .addOnSuccessListener(callback::getLastLocation)
                    .addOnFailureListener(e -> callback.getLastLocation(null));
        } catch (SecurityException e) {
            callback.getLastLocation(null);
        }
    }
}
