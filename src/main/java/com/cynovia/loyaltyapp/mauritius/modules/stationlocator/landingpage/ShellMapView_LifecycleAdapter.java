package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.BitFlagStore;
import unnamed.LifecycleProvider;

/**
 * Forwards create, start, resume, pause and stop. ON_DESTROY is not forwarded, so onDestroy must
 * be called directly.
 */
public class ShellMapView_LifecycleAdapter implements GeneratedAdapter {
    final ShellMapView mReceiver;

    ShellMapView_LifecycleAdapter(ShellMapView receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleProvider owner, Lifecycle.Event event, boolean onAny, BitFlagStore empty) {
        boolean hasLogger = empty != null;
        // No handler listens to every event, so onAny passes invoke nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With a flag store, each handler runs only if setFlag accepts its name. Without a
            // store it always runs.
            if (!hasLogger || empty.setFlag("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || empty.setFlag("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || empty.setFlag("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || empty.setFlag("onPause", 1)) {
                mReceiver.onPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || empty.setFlag("onStop", 1)) {
                mReceiver.onStop();
            }
            return;
        }
    }
}
