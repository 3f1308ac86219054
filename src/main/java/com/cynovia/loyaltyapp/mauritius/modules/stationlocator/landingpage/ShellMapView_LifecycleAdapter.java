/*
 * Routes the five lifecycle events ShellMapView handles to its methods of the same name:
 * ON_CREATE, ON_START, ON_RESUME, ON_PAUSE and ON_STOP, each followed by an early return.
 * Any-event dispatch returns at once and ON_DESTROY is not routed, so ShellMapView.onDestroy has
 * to be called directly. With a MethodCallsLogger present, a method runs only when approveCall
 * accepts its name, so it is not invoked twice for one event.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;


public class ShellMapView_LifecycleAdapter implements GeneratedAdapter {
    final ShellMapView mReceiver;

    ShellMapView_LifecycleAdapter(ShellMapView receiver) {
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
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || empty.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || empty.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || empty.approveCall("onPause", 1)) {
                mReceiver.onPause();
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
