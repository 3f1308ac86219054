// Stand-in for play-services-location's LocationServices: the entry to the fused location, settings
// and geofencing clients. The library's clients reach Google Play services, which this host lacks;
// these stand-ins do the device's part from the platform's LocationManager (the position a run sets
// there, e.g. Robolectric's simulateLocation; none set: no fix). pom.xml no longer names
// play-services-location. Only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
