/*
 * Broadcast receiver that re-reads connectivity on each qualifying broadcast and pushes it to
 * every listener, even when unchanged; adding a listener does not notify it of the current state.
 */
package com.cynovia.loyaltyapp.mauritius.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import unnamed.AppUtils;

/**
 * Holds the current connection state and notifies the given listeners whenever a broadcast with extras is received
 */
public class NetworkReceiver extends BroadcastReceiver {

    /**
     * A set, so adding the same listener twice registers it once, and notification order is not
     * fixed.
     */
    protected final Set<NetworkStateListener> listeners = new HashSet<NetworkStateListener>();
    protected boolean connected = false;

    private void notifyListener(NetworkStateListener listener) {
        if (listener == null) {
            return;
        }
        if (connected) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }

    private void notifyAllListeners() {
        for (final NetworkStateListener listener : listeners) {
            notifyListener(listener);
        }
    }

    public void addListener(NetworkStateListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Such broadcasts leave connected unchanged and notify nobody.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        // The state comes from AppUtils, not from the intent's extras.
        connected = AppUtils.isNetworkConnected();

        notifyAllListeners();
    }

    public interface NetworkStateListener {
        void onConnected();
        void onDisconnected();
    }

}
