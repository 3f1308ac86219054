/*
 * Abstract activity that asks for location permission, has the subclass set up its map and passes
 * location fixes to it. onCreate flags a fresh creation and builds mapUtility from the app's cache
 * manager. onPostCreate then takes the need for location from the saved state or getDefaultValue,
 * starts observing a LocationListener and, while the fresh-creation flag is still set, checks
 * permission. A granted permission calls initializeMap. A null location, or no stored location
 * after the grant, starts GpsUtils to turn GPS on. A denied permission shows a dialog that leads
 * either to app settings or to a retry.
 */
package com.cynovia.loyaltyapp.mauritius.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.LocationListener;

import unnamed.DisplayUtils;
import unnamed.GpsUtils;

public abstract class LocationActivity extends ShellBaseActivity implements GpsUtils.Listener {

    /**
     * Pairs the permission request with its result in onRequestPermissionsResult.
     */
    private static final int LOCATION_REQUEST_CODE = 1990;
    protected DisplayUtils mapUtility;
    /**
     * Set in onCreate and cleared once the first non-null location arrives.
     */
    protected boolean isOnCreateCalled = false;
    private Location currentLocation;
    private AlertDialog dialog = null;
    /**
     * Restored from saved state in onPostCreate, so a recreated activity keeps this value instead
     * of taking getDefaultValue.
     */
    boolean isLocationPermissionRequired = true;
    private GpsUtils gpsUtils;

    private void checkGpsTurnedOn() {
        // A new GpsUtils is created on every call, and onActivityResult uses the latest one.
        gpsUtils = new GpsUtils(this);
        gpsUtils.turnGpsOn(this);
    }

    public abstract void initializeMap();


    public Location getCurrentLocation() {
        return currentLocation;
    }

    protected void observeLocation() {
        LocationListener listener = new LocationListener(this, getLifecycle());
        listener.enable();
        listener.getCurrentLocation().observe(this, location -> {
            // A null location is taken as GPS being off, so the user is asked to turn it on.
            if (location == null) {
                checkGpsTurnedOn();
            } else {
                if (isOnCreateCalled)
                    currentLocation = location;
                onLocationReceived(location);
                // Only the first fix after onCreate is stored in currentLocation; later ones reach
                // onLocationReceived without replacing it.
                isOnCreateCalled = false;
            }
        });
    }

    public abstract void onLocationReceived(Location location);


    protected void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Requests fine and coarse together; the map is set up only once the result comes back
            // granted.
            ActivityCompat.requestPermissions(
                    this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_REQUEST_CODE);
        } else {
            initializeMap();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 2024: RESULT_OK asks gpsUtils for the last location and RESULT_CANCELED
            // finishes the activity, while other results are ignored. gpsUtils is assigned only in
            // checkGpsTurnedOn, which this branch relies on having run.
            case 2024:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        gpsUtils.fetchLastLocation(this);
                        break;
                    case Activity.RESULT_CANCELED:
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void getLastLocation(Location location) {
        currentLocation = location;
        onLocationReceived(location);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOnCreateCalled = true;
        mapUtility = new DisplayUtils(app.getCacheManager());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A saved value takes precedence, and getDefaultValue only fills in when the bundle
            // lacks the key.
            isLocationPermissionRequired = savedInstanceState.getBoolean("isLocationPermissionRequired", getDefaultValue());
        } else {
            isLocationPermissionRequired = getDefaultValue();
        }
        if (isLocationPermissionRequired) {
            observeLocation();
        }
        // The permission check runs only while isOnCreateCalled is still true, that is, before any
        // location has been received.
        if (isOnCreateCalled && isLocationPermissionRequired)
            checkLocationPermission();
    }

    protected abstract boolean getDefaultValue();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isLocationPermissionRequired", isLocationPermissionRequired);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initializeMap();
                    if (currentLocation == null)
                        checkGpsTurnedOn();
                } else {
                    // Closes any earlier dialog so repeated denials don't stack dialogs.
                    checkDialogDisplayed();
                    // A false here after a denial means the system will no longer show the prompt,
                    // so the button opens app settings; otherwise it asks again.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        dialog = mapUtility.showActionDialog(LocationActivity.this, getString(R.string.allowPermissionInSettingsMsg),
                                view -> {
                                    dialog.dismiss();
                                    mapUtility.openAppSettings(LocationActivity.this);
                                }, getString(R.string.goToSettings));
                    } else {
                        dialog = mapUtility.showActionDialog(LocationActivity.this, getString(R.string.allowPermissionInSettingsMsg),
                                view -> {
                                    dialog.dismiss();
                                    checkLocationPermission();
                                }, getString(R.string.retry));
                    }
                }
                break;
        }
    }

    private void checkDialogDisplayed() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
