/*
 * Runs as a WorkManager task that refreshes the DAO and loads the station-to-offers map from
 * GeofenceDataSource. It hands that map to GeofenceManager only when the needed location
 * permissions are granted. GeofenceManager reports back through this worker's GeofenceCallback
 * methods, which only log. doWork returns success whether or not the geofences were registered.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.services;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferGF;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;
import com.cynovia.loyaltyapp.mauritius.modules.perm.PermissionChecker;

import java.util.HashMap;
import java.util.List;

import unnamed.GeofenceDataSource;
import unnamed.GeofenceManager;
import unnamed.LoyaltyDao;
import timber.log.Timber;

public class PrepareGeofenceWorker extends Worker implements GeofenceManager.GeofenceCallback {
    /**
     * Rebuilt on every permission check to match the running API level.
     */
    private String[] permissions;
    private final LoyaltyDao repository;
    private final GeofenceDataSource locationHelper;
    private final GeofenceManager geofenceManager;

    public PrepareGeofenceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        // Assumes the application context is a ShellApplication.
        ShellApplication app = (ShellApplication) context.getApplicationContext();
        repository = app.getShellDao();
        locationHelper = new GeofenceDataSource(app);
        // Passes this worker as the callback, so registration results arrive at onSuccess and
        // onError.
        geofenceManager = new GeofenceManager(app, this);
    }

    private void addGeofences(@NonNull HashMap<StationGF, List<OfferGF>> geofenceList) {
        // Without the permissions, the method returns without registering anything, and the worker
        // still reports success.
        if (!hasLocationPermission()) {
            Timber.d("addGeofences: No Locations Permissions");
            return;
        }

        Timber.d("addGeofences: Permissions are there");

        this.geofenceManager.addGeofences(geofenceList);
    }

    private boolean hasLocationPermission() {
        // From Android Q onward, background location is a separate permission, so both entries
        // must be granted for the check to pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }

        return PermissionChecker.hasPermissions(getApplicationContext(), permissions);
    }

    private boolean isGeofencesAdded() {
        // Reads whether the geofences were marked as added.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Reads the flag from the default shared preferences, falling back to false when it was
        // never stored.
        return sharedPref.getBoolean("com.cynovia.loyaltyapp.mauritius.GEOFENCES_ADDED_KEY", false);
    }

    @Override
    public void onError(String message) {
        Timber.d(" Geofence onFailure: " + message);
    }

    @Override
    public void onSuccess() {
        Timber.d("onSuccess: Geofence added successfully");
    }

    @NonNull
    @Override
    public Result doWork() {
        repository.refresh();
        HashMap<StationGF, List<OfferGF>> geofenceList = locationHelper.loadGeofences(false, true);
        if (isGeofencesAdded()){
            addGeofences(geofenceList);
        }else {
            addGeofences(geofenceList);
        }
        // Returning success means WorkManager does not retry this run, even when permissions were
        // missing.
        return Result.success();
    }

}
