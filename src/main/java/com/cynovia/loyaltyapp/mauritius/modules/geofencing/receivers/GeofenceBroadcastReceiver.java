/*
 * Passes every received geofence broadcast intent, as received, to
 * GeofenceTransitionsJobIntentService for background processing, so this receiver does no geofence
 * handling itself.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cynovia.loyaltyapp.mauritius.modules.geofencing.services.GeofenceTransitionsJobIntentService;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // enqueue work
        GeofenceTransitionsJobIntentService.enqueueGeofenceWork(context, intent);
    }
}
