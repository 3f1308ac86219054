package com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of clicktoconnect: the app configuration (click & collect, geofencing, lottery, quiz and
 * game settings) of a country, for example "mu".
 */
public class ClickToCollectRequest {

    @SerializedName("country")
    @Expose
    private final String country;

    public ClickToCollectRequest(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
