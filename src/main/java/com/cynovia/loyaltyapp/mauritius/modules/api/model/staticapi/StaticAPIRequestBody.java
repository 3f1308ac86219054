/*
 * Builds the static API request body from two final fields, countrycode and context, which the
 * constructor sets once and in that argument order.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class StaticAPIRequestBody {

    @SerializedName("countrycode")
    private final String countrycode;

    @SerializedName("context")
    private final String context;

    public StaticAPIRequestBody(String countrycode, String context) {
        this.countrycode = countrycode;
        this.context = context;
    }

    public String getContext() {
        return this.context;
    }

    public String getCountrycode() {
        return this.countrycode;
    }
}
