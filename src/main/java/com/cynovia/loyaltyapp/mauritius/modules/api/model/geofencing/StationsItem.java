/*
 * Gson reads a station's id, name and coordinates as plain Strings. isEmpty lets the caller skip
 * stations that cannot be placed before it parses their coordinates.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A station a geofencing notification targets. Latitude and longitude come as raw Strings; the
 * caller parses them.
 */
public class StationsItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * True when the station cannot be watched: it has no id, or no latitude or longitude.
     */
    public boolean isEmpty() {
        // TextUtils.isEmpty counts both null and "" as empty. name is not checked, so a station
        // with no name passes. A blank or non-numeric coordinate also passes, so the caller's
        // parsing can still fail.
        return TextUtils.isEmpty(id) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude);
    }
}
