/*
 * Hands each received geofence broadcast intent, unchanged, to
 * VocGeofenceTransitionsJobIntentService's work queue, so onReceive returns quickly and the event
 * is processed on a background thread.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services.VocGeofenceTransitionsJobIntentService

class VocGeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
       VocGeofenceTransitionsJobIntentService.enqueueWork(context, intent)
    }

}
