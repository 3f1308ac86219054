/*
 * Room entity for a station watched by a geofence, keyed by its id. The name and coordinates are
 * fixed at construction; only entryTime changes, through setEntryTime. isDisabled decides whether
 * the station gets a region. equals and hashCode use only the id, so a station works as a key in
 * maps and sets.
 */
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

    /**
     * The only mutable field, so a stored station can record a new entry time without being
     * rebuilt; callers set its text format.
     */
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

    public boolean hasEmptyId() {
        // trim makes an id made only of spaces, such as "  ", count as empty; id must be non-null
        // here.
        return id.trim().isEmpty();
    }

    /**
     * A station gets no region when its id is empty or it has no position (both coordinates 0, as
     * an unreadable position is stored), so its events are not acted on.
     */
    public boolean isDisabled() {
        // Both coordinates must be exactly 0: lat 0 with lng 57.5 still gets a region.
        return hasEmptyId() || (lat == 0d && lng == 0d);
    }

    /**
     * Stations are the same station when their ids are, so one station collects the messages of
     * every source under one key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StationGF)) return false;
        return id.equals(((StationGF) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
