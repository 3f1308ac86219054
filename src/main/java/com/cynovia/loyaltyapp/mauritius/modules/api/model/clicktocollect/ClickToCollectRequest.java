/*
 * A single-field immutable body that Gson writes under the key "country".
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of clicktoconnect: only the country, built from one String (UserViewModel sends "mu").
 * Same "country" key as ClickToCollectStationsRequest.
 */
public class ClickToCollectRequest {

    @SerializedName("country")
    @Expose
    private final String country;

    public ClickToCollectRequest(String country) {
        this.country = country;
    }
}
