/*
 * Binds a MapView to the screen's lifecycle and hands the loaded GoogleMap to ShellMap. Once
 * enable() is called, lifecycle events are forwarded to the MapView, and enable() replays the
 * CREATED, STARTED and RESUMED steps already passed so the view catches up. When the map is ready,
 * ShellMap is enabled and centred on the known location, and the view model gets that location
 * with the car-service filter; station lists then observed from the view model are drawn as
 * markers. onDestroy is not tied to a lifecycle event and must be called by the owner.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

import unnamed.DisplayUtils;
import timber.log.Timber;

public class ShellMapView implements LifecycleObserver, OnMapReadyCallback {
    private final String carServiceFilter;
    private final MapView mapView;
    private final Lifecycle lifecycle;
    private final ShellMap shellMap;
    private final StationLocatorViewModel mViewModal;
    private Location currentLocation;
    /**
     * Set by enable() and cleared by onDestroy; every MapView call is skipped while false.
     */
    private boolean enabled = false;

    public ShellMapView(final StationLocatorViewModel viewModal, final Context context, final Lifecycle lifecycle, final MapView mapView, final ShellMap shellMap, final Location location, final String carFilter) {
        currentLocation = location;
        this.lifecycle = lifecycle;
        this.mapView = mapView;
        this.shellMap = shellMap;
        mViewModal = viewModal;
        lifecycle.addObserver(this);
        carServiceFilter = carFilter;
        // The context must also be a LifecycleOwner. List updates redraw markers only while
        // enabled.
        viewModal.getListDatum().observe((LifecycleOwner) context, listDatum -> {
            if (enabled && shellMap != null && listDatum != null) {
                shellMap.setMarkerOnAllStations(listDatum);
            }
        });
    }

    public void enable() {
        enabled = true;
        // For example, enabling after the screen has resumed calls onCreate, onStart and onResume
        // in that order, the order the MapView expects.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            onCreate();
        }
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            onStart();
        }
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            onResume();
        }
    }

    /**
     * Requests the closest stations for the passed location with the given filters; it runs only
     * once a current location is stored, and any exception from the request is logged.
     */
    public void filterClosestN(final String fuelFilter, final String carServiceFilter, final Location location) {
        if (currentLocation != null) {
            try {
                mViewModal.callClosestNAPI(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), fuelFilter, carServiceFilter);
            } catch (Exception exception) {
                Timber.d(exception.toString());
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (enabled) {
            // No saved instance state is restored into the MapView; getMapAsync later calls
            // onMapReady.
            mapView.onCreate(null);
            mapView.getMapAsync(this);
        }
    }

    public void onDestroy() {
        if (mapView != null && enabled) {
            // Clearing enabled first means later pause or stop events no longer reach the
            // destroyed MapView, and a second call does nothing.
            enabled = false;
            mapView.onDestroy();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap mMap) {
        // Called when the map is ready to use.
        if (shellMap != null) {
            shellMap.setGoogleMap(mMap);
            // ShellMap only enables if the lifecycle is RESUMED at this moment; the view model is
            // informed below even when currentLocation is still null.
            shellMap.enable();
            // Setting Current Location
            if (currentLocation != null) {
                shellMap.setMarkerOnCurrentLocation(currentLocation);
            }
            mViewModal.setLocationMutableLiveData(currentLocation, carServiceFilter);
            // Enable the Current Location :
            mMap.setMyLocationEnabled(true);
            final DisplayUtils mapUtility = new DisplayUtils(((ShellApplication) mapView.getContext().getApplicationContext()).getCacheManager());
            mapUtility.moveMyLocationButton(mapView);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (enabled && mapView != null) {
            mapView.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (enabled && mapView != null) {
            mapView.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (enabled && mapView != null) {
            mapView.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (enabled && mapView != null) {
            mapView.onStop();
        }
    }

    public void setLocation(final Location location) {
        // The current location has been returned :
        if (location != null) {
            currentLocation = location;
            if (shellMap != null) {
                shellMap.setMarkerOnCurrentLocation(location);
            }
            mViewModal.setLocationMutableLiveData(currentLocation, carServiceFilter);
        }
    }
}
