/*
 * One notification entry with a name, message, start and expiry dates and its list of stations,
 * all set by Gson from matching JSON keys or through setters.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NotificationsItem {

    /**
     * Dates stay raw Strings in whatever format the server sends; nothing here parses or compares
     * them, so a start_date after expiry_date is not rejected.
     */
    @SerializedName("expiry_date")
    private String expiryDate;

    @SerializedName("message")
    private String message;

    @SerializedName("name")
    private String name;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("stations")
    private List<StationsItem> stations;

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Returns the field as is, so unlike Data.getNotifications it gives null when stations was
     * never set.
     */
    public List<StationsItem> getStations() {
        return stations;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStations(List<StationsItem> stations) {
        this.stations = stations;
    }
}
