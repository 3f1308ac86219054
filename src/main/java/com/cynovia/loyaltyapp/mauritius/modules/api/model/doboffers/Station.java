/*
 * Gson fills a station from the "id", "name", "lat" and "lng" keys. Every field carries @Expose,
 * and the setters let a station be built by hand.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A station an offer lists, or excludes: its id, name and position.
 */
public class Station implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * lat and lng are primitive doubles, so a missing key leaves 0.0 rather than null; a station
     * placed at 0,0 looks the same as one that has no position.
     */
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("lng")
    private double lng;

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

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
