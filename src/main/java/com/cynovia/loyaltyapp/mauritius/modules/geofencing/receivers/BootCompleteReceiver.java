/*
 * Receives a broadcast and only writes a debug log entry saying boot completed; it starts no
 * further work.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import timber.log.Timber;


public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("onReceive: Received Boot completed");
    }
}
