/*
 * Turns a map of stations to their offers into Play Services circular geofences, registers them,
 * and on success saves the map to the local store. addGeofences keeps the map, fills mGeofenceList
 * from it and asks the GeofencingClient to register that list. onComplete runs when the
 * registration task ends. On success it marks the geofences as added in default shared preferences
 * and writes the kept map on the disk executor; on failure it passes an error string to the
 * listener. onComplete saves whatever map addGeofences last kept, so a later addGeofences before
 * the task ends changes what gets stored.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferGF;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.receivers.GeofenceBroadcastReceiver;
import com.cynovia.loyaltyapp.mauritius.modules.perm.PermissionChecker;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import timber.log.Timber;

public class GeofenceManager implements OnCompleteListener<Void>
{
    private final Context mContext;
    final AppExecutors mExecutors;
    private PendingIntent mGeofencePendingIntent;
    /**
     * Geofences built from each accepted station; entries are only ever added here, so repeated
     * addGeofences calls register everything passed so far.
     */
    private final ArrayList<Geofence> mGeofenceList;
    private final GeofencingClient mClient;
    private final LoyaltyDao mRepository;
    /**
     * Last map given to addGeofences, read back by onComplete for saving; it is assigned even when
     * null or empty.
     */
    private HashMap<StationGF, List<OfferGF>> mGeofences;
    /**
     * May be null; each call on it is guarded.
     */
    private final GeofenceCallback mListener;


    public GeofenceManager(Context context, GeofenceCallback listener) {

        this.mContext = context;
        this.mListener = listener;
        this.mGeofenceList = new ArrayList<>();
        this.mClient = LocationServices.getGeofencingClient(context.getApplicationContext());
        ShellApplication application = ((ShellApplication) context.getApplicationContext());

        this.mRepository = application.getShellDao();
        this.mExecutors = application.getScheduler();
    }

    private boolean hasLocationPermissions() {
        int api = Build.VERSION.SDK_INT;
        // From API 29 on, background location must be granted as well, so both fine and background
        // permissions are required; older versions need only fine location.
        String[] permissions = (api >= 29) ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"} : new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        return PermissionChecker.hasPermissions(this.mContext, permissions);
    }

    private PendingIntent getGeofencePendingIntent() {
        // The pending intent is built once and reused, so every registration targets the same
        // broadcast.
        if (this.mGeofencePendingIntent != null) {
            return this.mGeofencePendingIntent;
        }

        Intent intent = new Intent(this.mContext, GeofenceBroadcastReceiver.class);

        // The geofencing service fills in the event, so the intent must stay mutable.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        this.mGeofencePendingIntent = PendingIntent.getBroadcast(this.mContext, 0, intent, flags);

        return this.mGeofencePendingIntent;
    }

    private GeofencingRequest buildGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(1);
        builder.addGeofences(this.mGeofenceList);
        return builder.build();
    }

    private void storeGeofences(HashMap geofences) {
        //do saving in the background
        for (Map.Entry<StationGF, List<OfferGF>> next : (Set<Map.Entry<StationGF, List<OfferGF>>>) geofences.entrySet()) {
            Timber.d("run: " + next.getKey());
            Timber.d("run: " + next.getValue());
            this.mRepository.insertGeofenceStation(next.getKey());
            this.mRepository.insertOrderDetails(next.getValue());
        }
        //callback
        if (this.mListener != null) {
            this.mListener.onSuccess();
        }
    }


    private void registerGeofences() {

        // With permissions missing or no geofences built, nothing is registered and onComplete
        // never runs, so the listener hears neither success nor failure.
        if (hasLocationPermissions() && !this.mGeofenceList.isEmpty()) {

            Task<Void> geofences = this.mClient.addGeofences(buildGeofencingRequest(), getGeofencePendingIntent());

            geofences.addOnCompleteListener(this);
        }
    }

    private void populateGeofenceList(HashMap<StationGF, List<OfferGF>> geofences) {

        for (Map.Entry<StationGF, List<OfferGF>> entry : geofences.entrySet()) {

            StationGF station = entry.getKey();
            // The station id becomes the geofence request id, so a station without one gets no
            // geofence.
            if (station.hasEmptyId()) {
                Timber.d("populateGeofenceList: Station Id empty " + station);
                Timber.d("populateGeofenceList: offers at this stations" + entry.getValue());
                continue;
            }

            List<OfferGF> messageList = entry.getValue();
            Timber.d("populateGeofenceList: offers size " + messageList.size());

            // A station with no offers is also left out of the geofences, though storeGeofences
            // still saves it later.
            if (messageList.isEmpty()) {

                Timber.e("populateGeofenceList: No offers in this station, therefore skipping");
                continue;
            }


            // Each geofence is a 2000 metre circle around the station, expires after 302400000 ms
            // (84 hours) and uses transition types 3.
            this.mGeofenceList.add(new Geofence.Builder().setRequestId(station.getId()).setCircularRegion(station.getLat(), station.getLng(), 2000.0F).setExpirationDuration(302400000L).setTransitionTypes(3).build());
        }
    }

    private void saveGeofencesAsync(HashMap<StationGF, List<OfferGF>> geofences) {
        this.mExecutors.getDiskExecutor().execute(()->storeGeofences(geofences));

    }

    private void setGeofencesAdded(boolean added) {
        SharedPreferences defaultReferences = PreferenceManager.getDefaultSharedPreferences(this.mContext);
        // apply() writes the flag asynchronously and reports no failure.
        defaultReferences.edit().putBoolean("com.cynovia.loyaltyapp.mauritius.GEOFENCES_ADDED_KEY", added).apply();
    }

    public void addGeofences(HashMap<StationGF, List<OfferGF>> geofences) {
        this.mGeofences = geofences;

        // Null or empty input is logged and returns without touching mGeofenceList or the
        // listener.
        if (geofences == null || geofences.isEmpty()) {
            Timber.e("onHandleIntent: Received Geofence data is empty or null");
            return;
        }

        Timber.d("onHandleIntent: Recived DS is \n");
        populateGeofenceList(this.mGeofences);
        registerGeofences();
        Timber.d("onHandleIntent: Setting geofencing done");
    }

    @Override
    public void onComplete(Task<Void> task) {

        if (task.isSuccessful())
        {
            setGeofencesAdded(true);
            saveGeofencesAsync(this.mGeofences);
        } else {
            //in case updating has failed, let them know
            String errorMessage = GeofenceErrorMessages.getErrorString(task.getException());
            Timber.e(errorMessage);
            if (this.mListener != null) {
                this.mListener.onError(errorMessage);
            }

        }
    }


    public interface GeofenceCallback
    {
        void onSuccess();

        void onError(String failure);
    }
}
