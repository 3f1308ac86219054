package com.cynovia.loyaltyapp.mauritius.modules.geofencing.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services.PrepareVocGeofenceWorker;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.google.android.gms.location.GeofencingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The geofence workers (G1, G3) that home schedules once the back end enables geofencing, for a member
 * who allowed location at all times: with the device near Curepipe they register the offer and VOC
 * geofences and store the stations; with no fix the offer worker still ends.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceWorkersJobTest extends CoreJobSupport {
    private ShellApplication app;

    @Before
    public void locationAllowedAndGeofencingOn() {
        app = countryChosen();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        backend.state.geofenceEnabled = true;
    }

    @Test
    public void withAFixTheWorkersRegisterTheStationsGeofences() throws Exception {
        deviceAt(-20.30, 57.52);
        signIn("alice", "Passw0rd!");
        Robolectric.buildActivity(HomeActivity.class).setup();
        start(PrepareGeofenceWorker.class);
        start(PrepareVocGeofenceWorker.class);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        await(() -> prefs.getBoolean("com.cynovia.loyaltyapp.mauritius.GEOFENCES_ADDED_KEY", false)
                && prefs.getBoolean("com.cynovia.loyaltyapp.mauritius.VOC_GEOFENCES_ADDED_KEY", false));
        assertTrue(GeofencingClient.registeredIds().contains("MU002"));
        await(() -> stored("MU002"));
    }

    @Test
    public void withoutAFixTheOfferWorkerStillEnds() throws Exception {
        signIn("alice", "Passw0rd!");
        Robolectric.buildActivity(HomeActivity.class).setup();
        boolean[] ended = new boolean[1];
        String id = start(PrepareGeofenceWorker.class);
        WorkManagerImpl.getInstance(app).getProcessor().addExecutionListener((workSpecId, needsReschedule) -> ended[0] |= id.equals(workSpecId));

        await(() -> ended[0]);
    }

    /**
     * Starts the worker home scheduled as WorkManager does once its 10 s initial delay is over (WorkManager
     * times it by the wall clock, which the test's looper does not move). Returns the work's id.
     */
    private String start(Class<?> worker) throws Exception {
        WorkManager workManager = WorkManager.getInstance(app);
        await(() -> !infos(workManager, worker.getName()).isEmpty());
        String id = infos(workManager, worker.getName()).get(0).getId().toString();
        WorkManagerImpl.getInstance(app).startWork(id);
        return id;
    }

    /** Whether the station is in geofence_stations (Room refuses the main thread). */
    private boolean stored(String stationId) {
        boolean[] found = new boolean[1];
        Thread read = new Thread(() -> found[0] = app.getShellDao().getGeofenceStation(stationId) != null);
        read.start();
        try {
            read.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return found[0];
    }

    private static List<WorkInfo> infos(WorkManager workManager, String name) {
        try {
            return workManager.getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
