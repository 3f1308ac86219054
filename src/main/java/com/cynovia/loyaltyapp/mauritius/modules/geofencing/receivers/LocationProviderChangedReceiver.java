/*
 * Declares a broadcast receiver with an empty constructor and an onReceive that takes no action on
 * the delivered intent.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocationProviderChangedReceiver extends BroadcastReceiver {
    public LocationProviderChangedReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
