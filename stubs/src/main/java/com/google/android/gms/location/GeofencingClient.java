// Stand-in for play-services-location's GeofencingClient. Google Play services' geofencing is not on
// this host; this one records the registered geofences with their PendingIntents (process-wide, as
// the service keeps them) and completes the task; without fine location permission it refuses, as the
// service does. A run moves the device with sendTransition, which sends each PendingIntent whose
// regions the position triggers, with the event in the intent as the service sends it.
// Only the members the app calls.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    private static final Map<PendingIntent, List<Geofence>> REGISTERED = new LinkedHashMap<>();

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context;
    }

    /**
     * The request's initial trigger is ignored here, so adding sends no event even for a position
     * already inside a geofence, unlike the service, which sends the initial transition at once.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new ApiException(new Status(GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION)));
        }
        // No count or location check in this stub, unlike the service, which fails with
        // GEOFENCE_TOO_MANY_GEOFENCES past 100 geofences per app and with GEOFENCE_NOT_AVAILABLE
        // while location is off.
        synchronized (REGISTERED) {
            // A geofence added again under the same id replaces the earlier one.
            List<String> ids = new ArrayList<>();
            for (Geofence geofence : request.getGeofences()) {
                ids.add(geofence.getRequestId());
            }
            removeIds(ids);
            List<Geofence> list = REGISTERED.get(pendingIntent);
            if (list == null) {
                list = new ArrayList<>();
                REGISTERED.put(pendingIntent, list);
            }
            list.addAll(request.getGeofences());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (REGISTERED) {
            REGISTERED.remove(pendingIntent);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (REGISTERED) {
            removeIds(requestIds);
        }
        return Tasks.forResult(null);
    }

    private static void removeIds(List<String> requestIds) {
        for (Iterator<List<Geofence>> lists = REGISTERED.values().iterator(); lists.hasNext(); ) {
            List<Geofence> list = lists.next();
            for (Iterator<Geofence> it = list.iterator(); it.hasNext(); ) {
                if (requestIds.contains(it.next().getRequestId())) {
                    it.remove();
                }
            }
            if (list.isEmpty()) {
                lists.remove();
            }
        }
    }

    /** The ids of the geofences registered now, over every PendingIntent. */
    public static List<String> registeredIds() {
        List<String> ids = new ArrayList<>();
        synchronized (REGISTERED) {
            for (List<Geofence> list : REGISTERED.values()) {
                for (Geofence geofence : list) {
                    ids.add(geofence.getRequestId());
                }
            }
        }
        return ids;
    }

    /**
     * The device reports the transition at the position: each PendingIntent whose geofences contain
     * the position and report that transition is sent with the event. Returns how many were sent.
     */
    public static int sendTransition(Context context, int transition, Location location) throws PendingIntent.CanceledException {
        Map<PendingIntent, ArrayList<Geofence.Region>> triggered = new LinkedHashMap<>();
        synchronized (REGISTERED) {
            for (Map.Entry<PendingIntent, List<Geofence>> entry : REGISTERED.entrySet()) {
                ArrayList<Geofence.Region> regions = new ArrayList<>();
                for (Geofence geofence : entry.getValue()) {
                    Geofence.Region region = (Geofence.Region) geofence;
                    if (region.reports(transition) && region.contains(location)) {
                        regions.add(region);
                    }
                }
                if (!regions.isEmpty()) {
                    triggered.put(entry.getKey(), regions);
                }
            }
        }
        for (Map.Entry<PendingIntent, ArrayList<Geofence.Region>> entry : triggered.entrySet()) {
            entry.getKey().send(context, 0, eventIntent(transition, location, entry.getValue()));
        }
        return triggered.size();
    }

    /** The extras the service fills into the app's PendingIntent for a transition. */
    public static Intent eventIntent(int transition, Location location, List<? extends Geofence> geofences) {
        ArrayList<Geofence.Region> regions = new ArrayList<>();
        for (Geofence geofence : geofences) {
            regions.add((Geofence.Region) geofence);
        }
        return new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                .putParcelableArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_LIST, regions)
                .putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, location);
    }
}
