package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.LocationClient2;
import unnamed.LocationServices;
import unnamed.LifecycleObserver;
import unnamed.LocationSuccessListener;
import unnamed.MutableLiveData;
import timber.log.Timber;

/**
 * Fetches the last known location on create and publishes it through a LiveData. The value may be
 * null when no fix is cached.
 */
public class LocationListener implements LocationSuccessListener<Location>, LifecycleObserver {

    private final MutableLiveData<Location> currentLocation = new MutableLiveData<Location>();
    private final Context context;
    private final Lifecycle lifecycle;
    /**
     * Only enable() sets this, and onStop clears it. A later ON_CREATE does nothing until enable()
     * is called again.
     */
    private boolean enabled = false;


    public LocationListener(final Context context, final Lifecycle lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
        lifecycle.a(this);
    }

    public void enable() {
        enabled = true;
        // ON_CREATE may already have arrived while enabled was false, so the fetch is started here
        // instead.
        if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            onCreate();
        }
    }

    public LiveData<Location> getCurrentLocation() {
        return currentLocation;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (enabled) {
            LocationClient2 locationClient = LocationServices.createFusedClient(context);
            try {
                locationClient.getLastLocation().g(this);
            } catch (SecurityException securityException) {
                Timber.d(securityException.toString());
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        enabled = false;
    }

    @Override
    public void onSuccess(Location location) {
        // Null is published too, so observers must handle a missing fix.
        currentLocation.m(location);
        if (location != null) {
            Timber.d("Current location received Lat: " + location.getLatitude() + " Long: " + location.getLongitude());
        }
    }
}
