/*
 * Cancels the notification whose id arrives in the broadcast's "voc_notification_id" extra.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ActionReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        val notificationId = intent.getIntExtra("voc_notification_id", -1)
        // A missing extra yields -1, so absent, zero or negative ids cancel nothing.
        if (notificationId > 0) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        }
    }
}
