// Stand-in for play-services-location's LocationSettingsResponse: the answer when the device's
// location settings allow the request.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
