package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import timber.log.Timber;

/**
 * Fetches the last known location on create and publishes it through a LiveData. The value may be
 * null when no fix is cached.
 */
public class LocationListener implements OnSuccessListener<Location>, LifecycleObserver {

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
        lifecycle.addObserver(this);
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
            FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(context);
            try {
                locationClient.getLastLocation().addOnSuccessListener(this);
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
        currentLocation.setValue(location);
        if (location != null) {
            Timber.d("Current location received Lat: " + location.getLatitude() + " Long: " + location.getLongitude());
        }
    }
}
