/*
 * Immutable request body whose only field, city, Gson writes under the key city.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing;

import com.google.gson.annotations.SerializedName;

public class TwoWLSGeofenceRequest {

    @SerializedName("city")
    private final String city;

    public TwoWLSGeofenceRequest(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
