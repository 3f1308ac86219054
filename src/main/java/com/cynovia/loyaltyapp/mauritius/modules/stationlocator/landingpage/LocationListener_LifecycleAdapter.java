/*
 * Routes lifecycle events to LocationListener: ON_CREATE calls onCreate and ON_STOP calls onStop,
 * while any-event dispatch and all other events do nothing. When a MethodCallsLogger is supplied,
 * a method runs only if approveCall accepts its name, which keeps it from being invoked twice for
 * one event.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;


public class LocationListener_LifecycleAdapter implements GeneratedAdapter {
    final LocationListener mReceiver;

    LocationListener_LifecycleAdapter(LocationListener receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger empty) {
        boolean hasLogger = empty != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || empty.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || empty.approveCall("onStop", 1)) {
                mReceiver.onStop();
            }
            return;
        }
    }
}
