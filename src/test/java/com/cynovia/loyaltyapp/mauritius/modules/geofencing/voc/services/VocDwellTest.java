/*
 * Stores a member with a mobile number, a station, and an entry time ten minutes in the past. It
 * then hands the VOC transition service an exit event for that station and waits for the local
 * back end to record a survey invitation. DAO and service calls run on a separate thread through
 * onWorker, and the geofencing flag is turned on in shared preferences first.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;

import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.LoyaltyDao;
import unnamed.SharedPrefsHelper;

/**
 * VOC dwell detection (G4): a member who leaves a station after five minutes or more is invited
 * to the survey: the job sends the station and the member's number to the survey API.
 */
@RunWith(RobolectricTestRunner.class)
public class VocDwellTest {
    @Rule
    public LocalBackendRule server = new LocalBackendRule();

    @Test
    public void aStayOfTenMinutesAsksForASurveyInvitation() throws Exception {
        ShellApplication app = ShellApplication.getInstance();
        app.getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        SharedPrefsHelper.putBooleanPref("PREF_GEOFENCE_ENABLED", true, app);
        LoyaltyDao dao = app.getShellDao();
        Member member = new Member();
        member.setMobilenumber("57001122");
        // Ten minutes before now (10 × 60 000 ms), formatted with milliseconds and a numeric zone
        // offset. The US locale keeps the digits plain ASCII.
        String entered = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - 10 * 60_000L));
        onWorker(() -> {
            dao.insertMember(member);
            dao.insertGeofenceStation(new StationGF("MU001", "Caudan", -20.1609, 57.4989, null));
            // The entry time is stored against the station id that the exit fence will carry.
            dao.insertEntry("MU001", entered);
        });

        // The fence's request id ties the exit to the stored station and its entry time.
        Geofence caudan = new Geofence.Builder().setRequestId("MU001").setCircularRegion(-20.1609, 57.4989, 200)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).build();
        Intent exit = GeofencingClient.eventIntent(Geofence.GEOFENCE_TRANSITION_EXIT, null, Collections.singletonList(caudan));
        VocGeofenceTransitionsJobIntentService service =
                Robolectric.buildService(VocGeofenceTransitionsJobIntentService.class).create().get();
        onWorker(() -> service.onHandleWork(exit));

        // The invitation may reach the back end after onHandleWork has returned. This loop polls
        // up to 250 times with 20 ms sleeps, about 5 s, before the assertion decides.
        for (int i = 0; i < 250 && server.backend.state.invitations.isEmpty(); i++) {
            Thread.sleep(20);
        }
        // Exactly one invitation, for MU001; the map's keys are not compared.
        assertEquals(Collections.singletonList("MU001"), new ArrayList<>(server.backend.state.invitations.values()));
    }

    private static void onWorker(Runnable work) throws InterruptedException {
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
