/*
 * Drives the geofence workers that the home screen schedules, with location permissions granted
 * and geofencing turned on at the back end shared through CoreJobSupport. Each test signs in and
 * builds home, which enqueues the workers. start then runs a worker by its work id, and handle
 * runs the work a broadcast receiver would pass to its job service. stored and infos read Room and
 * WorkManager in a blocking way. The first test routes every recorded broadcast to the service of
 * the receiver it names, then checks the notifications and the stored entry time.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import androidx.core.app.JobIntentService;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.receivers.GeofenceBroadcastReceiver;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.receiver.VocGeofenceBroadcastReceiver;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services.PrepareVocGeofenceWorker;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services.VocGeofenceTransitionsJobIntentService;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The geofence workers (G1, G3) that home schedules once the back end enables geofencing, for a member
 * who allowed location at all times: with the device near Curepipe they register the offer and VOC
 * geofences and store the stations, and entering a station reaches both services; with no fix the
 * offer worker still ends.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceWorkersJobTest extends CoreJobSupport {
    private ShellApplication app;

    @Before
    public void locationAllowedAndGeofencingOn() {
        // countryChosen returns the application that the permission grant and the later reads use.
        app = countryChosen();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Set before any test builds home, so the back end reports geofencing as on when home
        // asks.
        backend.state.geofenceEnabled = true;
    }

    @Test
    public void withAFixTheWorkersRegisterTheStationsGeofences() throws Exception {
        // The fix is set before sign-in and home, so it is there when the workers run.
        deviceAt(-20.30, 57.52);
        signIn("alice", "Passw0rd!");
        Robolectric.buildActivity(HomeActivity.class).setup();
        start(PrepareGeofenceWorker.class);
        start(PrepareVocGeofenceWorker.class);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Waits until both added-flags are true in the default preferences; a key not yet written
        // reads as false.
        await(() -> prefs.getBoolean("com.cynovia.loyaltyapp.mauritius.GEOFENCES_ADDED_KEY", false)
                && prefs.getBoolean("com.cynovia.loyaltyapp.mauritius.VOC_GEOFENCES_ADDED_KEY", false));
        // The station expected near the fix must be among the registered fence ids.
        assertTrue(GeofencingClient.registeredIds().contains("MU002"));
        await(() -> stored("MU002"));
        // At the station, both the offer fence and the VOC fence report the entry, each to its own service.
        Location atStation = new Location("test");
        atStation.setLatitude(-20.3163);
        atStation.setLongitude(57.5259);
        assertEquals(2, GeofencingClient.sendTransition(app, Geofence.GEOFENCE_TRANSITION_ENTER, atStation));
        for (Intent event : shadowOf(app).getBroadcastIntents()) {
            // Receivers are told apart by the component class each broadcast names. Broadcasts for
            // any other receiver are left alone.
            if (GeofenceBroadcastReceiver.class.getName().equals(event.getComponent().getClassName())) {
                handle(GeofenceTransitionsJobIntentService.class, event);
            } else if (VocGeofenceBroadcastReceiver.class.getName().equals(event.getComponent().getClassName())) {
                handle(VocGeofenceTransitionsJobIntentService.class, event);
            }
        }
        // The station's two offers, and the time the member entered it.
        assertEquals(2, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
        // Read on a worker thread, as in stored(). A missing station makes getEntryTime throw, and
        // onWorker turns that into a failure.
        GeofenceOfferNotificationTest.onWorker(() -> assertNotNull(app.getShellDao().getGeofenceStation("MU002").getEntryTime()));
    }

    @Test
    public void withoutAFixTheOfferWorkerStillEnds() throws Exception {
        signIn("alice", "Passw0rd!");
        Robolectric.buildActivity(HomeActivity.class).setup();
        boolean[] ended = new boolean[1];
        String id = start(PrepareGeofenceWorker.class);
        // The processor reports every execution it finishes. |= keeps the flag true once this
        // work's id has been seen, whatever other work ends afterwards.
        WorkManagerImpl.getInstance(app).getProcessor().addExecutionListener((workSpecId, needsReschedule) -> ended[0] |= id.equals(workSpecId));

        // No deviceAt call in this test, so the worker runs without a fix, and the wait ends only
        // if it still finishes.
        await(() -> ended[0]);
    }

    /**
     * Starts the worker home scheduled as WorkManager does once its 10 s initial delay is over (WorkManager
     * times it by the wall clock, which the test's looper does not move). Returns the work's id.
     */
    private String start(Class<?> worker) throws Exception {
        WorkManager workManager = WorkManager.getInstance(app);
        // Home enqueues the work as unique work named by the worker's class name. The list stays
        // empty until that has happened.
        await(() -> !infos(workManager, worker.getName()).isEmpty());
        String id = infos(workManager, worker.getName()).get(0).getId().toString();
        WorkManagerImpl.getInstance(app).startWork(id);
        return id;
    }

    /** The work the receiver enqueued, run by its job service as JobScheduler would (the test's scheduler runs none). */
    private static void handle(Class<? extends JobIntentService> service, Intent event) throws Exception {
        // getDeclaredMethod finds onHandleWork only when the service class itself declares it.
        // setAccessible lets the call reach it from this package.
        Method onHandleWork = service.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        JobIntentService created = Robolectric.buildService(service).create().get();
        GeofenceOfferNotificationTest.onWorker(() -> {
            try {
                // invoke wraps any exception thrown by onHandleWork, so it surfaces as an
                // AssertionError that onWorker records as the failure.
                onHandleWork.invoke(created, event);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Whether the station is in geofence_stations (Room refuses the main thread). */
    private boolean stored(String stationId) {
        boolean[] found = new boolean[1];
        // The flag is written on the reader thread and read after join, which makes the value
        // visible here.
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
            // Blocks on WorkManager's future. Any failure becomes an AssertionError, so callers
            // inside lambdas need not handle checked exceptions.
            return workManager.getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
