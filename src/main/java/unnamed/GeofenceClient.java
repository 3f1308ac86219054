/*
 * Turns a list of stations into circular Play services geofences and registers them all in one
 * request. Every registration shares one lazily built PendingIntent, so the receiver gets every
 * transition of every VOC region. Each call reports to the Listener once, and a success is also
 * recorded in the default shared preferences.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.receiver.VocGeofenceBroadcastReceiver;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

/**
 * Registers the VOC regions of stations, whose enter and exit events go to
 * VocGeofenceBroadcastReceiver, and tells the listener how the registration went.
 */
public class GeofenceClient {

    /** A visit is a stay at the forecourt, so the region is the station's close surroundings. */
    private static final float VOC_RADIUS_METRES = 150f;
    /** The VOC region's request id is the station's id after this, so the station's offer region (its bare id) stays. */
    public static final String VOC_REQUEST_ID_PREFIX = "VOC_";

    private final ShellApplication application;
    private final Listener listener;
    private final GeofencingClient client;
    /**
     * Built on first use by getPendingIntent and reused afterwards, so every addGeofences call
     * hands the service the same intent.
     */
    private PendingIntent pendingIntent;

    public GeofenceClient(ShellApplication application, Listener listener) {
        this.application = application;
        this.listener = listener;
        this.client = LocationServices.getGeofencingClient(application);
    }

    private PendingIntent getPendingIntent() {
        if (pendingIntent == null) {
            Intent intent = new Intent(application, VocGeofenceBroadcastReceiver.class);
            // The geofencing service fills in the event, so the intent must stay mutable.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            // With request code 1 and FLAG_UPDATE_CURRENT, a later lookup gets the same
            // PendingIntent back instead of a second one.
            pendingIntent = PendingIntent.getBroadcast(application, 1, intent, flags);
        }
        return pendingIntent;
    }

    /**
     * The caller checks the location permissions first. Stations without a region are skipped.
     */
    @SuppressLint("MissingPermission")
    public void addGeofences(ArrayList<StationGF> stations) {
        ArrayList<Geofence> geofences = new ArrayList<>();
        for (StationGF station : stations) {
            // Disabled stations are left out. A null list or a null station makes this loop throw
            // NullPointerException.
            if (station.isDisabled()) {
                continue;
            }
            // For example, a station with id 12 gets the request id "VOC_12" and a 150 m circle
            // around its latitude and longitude.
            geofences.add(new Geofence.Builder()
                    .setRequestId(VOC_REQUEST_ID_PREFIX + station.getId())
                    .setCircularRegion(station.getLat(), station.getLng(), VOC_RADIUS_METRES)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        if (geofences.isEmpty()) {
            // With nothing to register, no request is made and the preference flag is left
            // untouched.
            listener.onFailure("No VOC station to watch");
            return;
        }
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofences)
                .build();
        client.addGeofences(request, getPendingIntent()).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The flag is written before onSuccess runs, so the listener can already read it.
                PreferenceManager.getDefaultSharedPreferences(application).edit()
                        .putBoolean("com.cynovia.loyaltyapp.mauritius.VOC_GEOFENCES_ADDED_KEY", true).apply();
                listener.onSuccess();
            } else {
                listener.onFailure(GeofenceErrorMessages.getErrorString(task.getException()));
            }
        });
    }

    public interface Listener {
        void onSuccess();

        void onFailure(String message);
    }
}
