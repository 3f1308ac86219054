package com.cynovia.loyaltyapp.mauritius.modules.geofencing.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A station watched by a geofence, kept in geofence_stations. entryTime is when the device last
 * entered its region.
 */
@Entity(tableName = "geofence_stations")
public class StationGF {

    @PrimaryKey
    @NonNull
    private final String id;

    private final String name;

    private final double lat;

    private final double lng;

    private String entryTime;

    public StationGF(@NonNull String id, String name, double lat, double lng, String entryTime) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.entryTime = entryTime;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }
}
