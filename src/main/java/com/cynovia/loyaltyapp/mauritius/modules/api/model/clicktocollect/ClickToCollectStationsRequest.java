/*
 * Request body that sends a country string and a pair of coordinates under "country", "lat" and
 * "lang". Callers fill it through the three-argument constructor, and create() resets all three
 * fields.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect;

import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class ClickToCollectStationsRequest implements Instantiator.Factory<ClickToCollectStationsRequest> {

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lang")
    @Expose
    private double lang;

    public ClickToCollectStationsRequest(String country, double lat, double lang) {
        this.country = country;
        this.lat = lat;
        this.lang = lang;
    }

    public String getCountry() {
        return country;
    }

    public double getLang() {
        return lang;
    }

    public double getLat() {
        return lat;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLang(double lang) {
        this.lang = lang;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * 0.0 and 0.0 form a valid coordinate pair, so a reset request looks the same on the wire as
     * one made at latitude 0, longitude 0.
     */
    @Override
    public ClickToCollectStationsRequest create() {
        country = "";
        lang = 0.0;
        lat = 0.0;
        return this;
    }
}
