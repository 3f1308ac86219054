/*
 * Registers a local broadcast receiver for the app's location broadcasts, signs in and shows home.
 * It then moves the device and waits for a broadcast carrying the new position.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The location service (G5): home binds it while shown, and it subscribes to the device's location
 * updates, each of which it rebroadcasts to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLocationUpdatesTest extends CoreJobSupport {

    @Test
    public void homeSubscribesTheServiceToTheDevicesUpdates() throws Exception {
        ShellApplication app = countryChosen();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Holds the last location the receiver saw. It stays null until a broadcast arrives, which
        // the wait below polls for.
        Location[] received = new Location[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent.getParcelableExtra("com.example.android.whileinuselocation.extra.LOCATION");
            }
        }, new IntentFilter("com.example.android.whileinuselocation.action.FOREGROUND_ONLY_LOCATION_BROADCAST"));
        signIn("alice", "Passw0rd!");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Half a second of looper time lets home bind the service before the device moves.
        idle(500);

        // The device moves only after home is up, so the fix can reach the service only as an
        // update after it has subscribed.
        deviceAt(-20.30, 57.52);

        await(() -> received[0] != null);
        // Compared within 1e-6 degrees, since latitude is a double.
        assertEquals(-20.30, received[0].getLatitude(), 1e-6);
    }
}
