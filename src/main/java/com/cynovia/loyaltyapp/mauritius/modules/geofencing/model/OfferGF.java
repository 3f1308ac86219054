/*
 * Room entity for an offer tied to a geofenced station. Its composite key of description and
 * station id lets a station hold each description at most once, and the foreign key requires
 * station_id to match an existing StationGF id. Room builds rows through the first constructor,
 * which takes raw values. Code that holds Date values and a GeofenceSource uses the ignored
 * constructor instead, which converts them to epoch milliseconds and to the enum's name. The
 * fields are final, so a row never changes after it is built.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;

import java.util.Date;

/**
 * An offer message shown near a station, kept in geofence_offers. Rows go with their station:
 * deleting the station deletes its offers.
 */
@Entity(tableName = "geofence_offers", primaryKeys = {"description", "station_id"},
        foreignKeys = @ForeignKey(entity = StationGF.class, parentColumns = "id", childColumns = "station_id",
                onDelete = ForeignKey.CASCADE))
public class OfferGF {

    @NonNull
    private final String description;

    @NonNull
    @ColumnInfo(name = "station_id")
    private final String stationId;

    @NonNull
    private final String offerType;

    // Epoch milliseconds, or null when no date was given; a null is never turned into 0.
    @ColumnInfo(name = "start_date")
    private final Long startDate;

    // Also epoch milliseconds or null; nothing here checks that it falls after startDate.
    @ColumnInfo(name = "expiry_date")
    private final Long expiryDate;

    public OfferGF(@NonNull String description, @NonNull String stationId, @NonNull String offerType,
                   Long startDate, Long expiryDate) {
        this.description = description;
        this.stationId = stationId;
        this.offerType = offerType;
        this.startDate = startDate;
        this.expiryDate = expiryDate;
    }

    /**
     * Where an offer came from; its name is stored as offerType.
     */
    public enum GeofenceSource {
        TWOWLS, DOB
    }

    // Room skips this constructor because of @Ignore. Each Date becomes its getTime() value, so a
    // Date of 1000 ms is stored as 1000, and source TWOWLS is stored as the text "TWOWLS".
    @Ignore
    public OfferGF(@NonNull String description, @NonNull String stationId, @NonNull GeofenceSource source,
                   Date startDate, Date expiryDate) {
        this(description, stationId, source.name(),
                startDate == null ? null : startDate.getTime(),
                expiryDate == null ? null : expiryDate.getTime());
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    /**
     * The text of the notification, which is the offer's description.
     */
    @NonNull
    public String getMessage() {
        return description;
    }

    @NonNull
    public String getStationId() {
        return stationId;
    }

    @NonNull
    public String getOfferType() {
        return offerType;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getExpiryDate() {
        return expiryDate;
    }
}
