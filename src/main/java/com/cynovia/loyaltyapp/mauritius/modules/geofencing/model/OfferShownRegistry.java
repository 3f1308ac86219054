/*
 * Room entity that records, for each station and offer name, the time an offer was last shown. The
 * pair of stationId and offerName is the key, so each pair has one row. The fields are final, so a
 * new time means writing a new object under the same key.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * When an offer was last shown at a station, kept in offers_shown_registry (one row per station
 * and offer).
 */
@Entity(tableName = "offers_shown_registry", primaryKeys = {"stationId", "offerName"})
public class OfferShownRegistry {

    @NonNull
    private final String stationId;

    @NonNull
    private final String offerName;

    // A primitive long, so it is never null; the caller that builds the row chooses its unit.
    private final long shownTime;

    public OfferShownRegistry(@NonNull String stationId, @NonNull String offerName, long shownTime) {
        this.stationId = stationId;
        this.offerName = offerName;
        this.shownTime = shownTime;
    }

    @NonNull
    public String getStationId() {
        return stationId;
    }

    @NonNull
    public String getOfferName() {
        return offerName;
    }

    public long getShownTime() {
        return shownTime;
    }
}
