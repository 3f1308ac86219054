package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.receivers.GeofenceBroadcastReceiver;
import com.cynovia.loyaltyapp.mauritius.modules.perm.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import timber.log.Timber;

/**
 * Registers geofences for stations that have offers. Once registration succeeds, it stores the
 * stations and their messages.
 */
public class GeofenceManager implements CompletionListener<Void>
{
    private final Context mContext;
    final AppExecutors mExecutors;
    private PendingIntent mGeofencePendingIntent;
    private final ArrayList<GeofenceRegion> mGeofenceList;
    private final ActivityUpdatesClient mClient;
    private final LoyaltyDao mRepository;
    private HashMap<GeofenceStation, List<GeofenceMessage>> mGeofences;
    private final GeofenceCallback mListener;


    public GeofenceManager(Context context, GeofenceCallback listener) {

        this.mContext = context;
        this.mListener = listener;
        this.mGeofenceList = new ArrayList<>();
        this.mClient = nn1.b(context.getApplicationContext());
        ShellApplication application = ((ShellApplication) context.getApplicationContext());

        this.mRepository = application.getShellDao();
        this.mExecutors = application.getScheduler();
    }

    private boolean hasLocationPermissions() {
        int api = Build.VERSION.SDK_INT;
        // From API 29, background location is also required. Without these permissions, nothing is
        // registered.
        String[] permissions = (api >= 29) ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"} : new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        return PermissionChecker.hasPermissions(this.mContext, permissions);
    }

    private PendingIntent getGeofencePendingIntent() {
        // Built once and reused, so every registration from this manager uses the same
        // PendingIntent.
        if (this.mGeofencePendingIntent != null) {
            return this.mGeofencePendingIntent;
        }

        Intent intent = new Intent(this.mContext, GeofenceBroadcastReceiver.class);

        this.mGeofencePendingIntent = PendingIntent.getBroadcast(this.mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return this.mGeofencePendingIntent;
    }

    private GeofenceRequest buildGeofencingRequest() {
        GeofenceRequest.Builder builder = new GeofenceRequest.Builder();
        builder.setInitialTrigger(1);
        builder.addGeofences(this.mGeofenceList);
        return builder.build();
    }

    /**
     * Runs on the background executor. onSuccess is called on that thread, only after every
     * station and message list is inserted.
     */
    private void storeGeofences(HashMap geofences) {
        //do saving in the background
        for (Map.Entry<GeofenceStation, List<GeofenceMessage>> next : (Set<Map.Entry<GeofenceStation, List<GeofenceMessage>>>) geofences.entrySet()) {
            Timber.d("run: " + next.getKey());
            Timber.d("run: " + next.getValue());
            this.mRepository.insertStation(next.getKey());
            this.mRepository.insertMessages(next.getValue());
        }
        //callback
        if (this.mListener != null) {
            this.mListener.onSuccess();
        }
    }


    private void registerGeofences() {

        // Without permission no request is sent, and the listener hears neither success nor error.
        if (hasLocationPermissions()) {

            rb3<Void> geofences = this.mClient.addGeofences(buildGeofencingRequest(), getGeofencePendingIntent());

            geofences.b(this);
        }
    }

    private void populateGeofenceList(HashMap<GeofenceStation, List<GeofenceMessage>> geofences) {

        for (Map.Entry<GeofenceStation, List<GeofenceMessage>> entry : geofences.entrySet()) {

            GeofenceStation station = entry.getKey();
            // Stations with an empty id or no messages get no geofence. They stay in the map that
            // is saved after a successful registration.
            if (station.hasEmptyId()) {
                Timber.d("populateGeofenceList: Station Id empty " + station);
                Timber.d("populateGeofenceList: offers at this stations" + entry.getValue());
                continue;
            }

            List<GeofenceMessage> messageList = entry.getValue();
            Timber.d("populateGeofenceList: offers size " + messageList.size());

            if (messageList.isEmpty()) {

                Timber.e("populateGeofenceList: No offers in this station, therefore skipping");
                continue;
            }


            // The station id is the request id, so each station gets one region.
            this.mGeofenceList.add(new GeofenceRegion.Builder().setRequestId(station.getStationId()).setCircularRegion(station.getLatitude(), station.getLongitude(), 2000.0F).setExpirationDuration(302400000L).setTransitionTypes(3).build());
        }
    }

    private void saveGeofencesAsync(HashMap<GeofenceStation, List<GeofenceMessage>> geofences) {
        this.mExecutors.background().execute(()->storeGeofences(geofences));

    }

    private void setGeofencesAdded(boolean added) {
        SharedPreferences defaultReferences = PreferenceManager.getDefaultSharedPreferences(this.mContext);
        // apply writes the flag asynchronously.
        defaultReferences.edit().putBoolean("com.cynovia.loyaltyapp.mauritius.GEOFENCES_ADDED_KEY", added).apply();
    }

    public void addGeofences(HashMap<GeofenceStation, List<GeofenceMessage>> geofences) {
        // Kept even when null or empty. The early return below then neither registers nor calls
        // the listener.
        this.mGeofences = geofences;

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
    public void onComplete(rb3<Void> task) {

        // On success the flag is stored and the whole map is saved in the background. On failure,
        // only the listener is told, with the message from GeofenceErrors.
        if (task.s())
        {
            setGeofencesAdded(true);
            saveGeofencesAsync(this.mGeofences);
        } else {
            //in case updating has failed, let them know
            String errorMessage = GeofenceErrors.getErrorString(mContext, task.n());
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
