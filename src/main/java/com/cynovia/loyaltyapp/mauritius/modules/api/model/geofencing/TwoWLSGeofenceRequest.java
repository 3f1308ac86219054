package com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing;

import unnamed.xv2;

/**
 * Immutable request holding only the city, stored as given with no check.
 */
public class TwoWLSGeofenceRequest {

    @xv2("city")
    private final String city;

    public TwoWLSGeofenceRequest(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
