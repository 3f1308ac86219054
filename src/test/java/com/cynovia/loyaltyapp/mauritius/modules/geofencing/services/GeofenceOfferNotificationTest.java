/*
 * Feeds the geofence transition service two identical entry events for one stored station and
 * checks that only one notification results. The station and its offer are written through the
 * DAO, and the event intent is built from a fence carrying the station's id. Every database and
 * service call runs through onWorker on a separate thread, a helper the geofence workers test also
 * reuses.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferGF;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;

import unnamed.LoyaltyDao;

/**
 * The geofence offer notification (G2): entering a station's fence shows its offer once, and the
 * same offer is not shown again at that station within the day.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceOfferNotificationTest {

    @Test
    public void enteringAStationShowsItsOfferOncePerDay() throws Exception {
        ShellApplication app = ShellApplication.getInstance();
        LoyaltyDao dao = app.getShellDao();
        onWorker(() -> {
            dao.insertGeofenceStation(new StationGF("MU001", "Caudan", -20.1609, 57.4989, null));
            // The offer expires one hour after now (3600_000 ms), so it is still current when the
            // events arrive. Its text starts with a paragraph tag.
            dao.insertOrderDetails(Collections.singletonList(new OfferGF("<p>Free coffee today", "MU001",
                    OfferGF.GeofenceSource.TWOWLS, null, new Date(System.currentTimeMillis() + 3600_000L))));
        });
        Geofence caudan = new Geofence.Builder().setRequestId("MU001").setCircularRegion(-20.1609, 57.4989, 2000)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        Intent enter = GeofencingClient.eventIntent(Geofence.GEOFENCE_TRANSITION_ENTER, null, Collections.singletonList(caudan));
        GeofenceTransitionsJobIntentService service =
                Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();

        onWorker(() -> service.onHandleWork(enter));
        // The second, identical entry is the repeat that must not produce another notification.
        onWorker(() -> service.onHandleWork(enter));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // The title is the offer text with the markup removed.
        assertEquals("Free coffee today", shadowOf(shown).getContentTitle().toString());
    }

    static void onWorker(Runnable work) throws InterruptedException {
        // A one-slot array carries any throwable out of the thread, since an exception there would
        // not fail the test by itself. join waits for the work to end, and the assertion's message
        // is the caught throwable.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        thread.join();
        assertTrue(String.valueOf(failure[0]), failure[0] == null);
    }
}
