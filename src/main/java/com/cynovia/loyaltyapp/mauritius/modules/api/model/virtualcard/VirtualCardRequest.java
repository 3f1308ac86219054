/*
 * Request body carrying a country code and a context string, sent as JSON "countrycode" (all
 * lowercase) and "context".
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualCardRequest {
    @Expose
    @SerializedName("context")
    private String context;
    @Expose
    @SerializedName("countrycode")
    private String countrycode;

    /**
     * The country code comes first and the context second, the reverse of the field declaration
     * order, so callers must match this order.
     */
    public VirtualCardRequest(String countrycode, String context) {
        this.countrycode = countrycode;
        this.context = context;
    }

    public String getContext() {
        return this.context;
    }

    public String getCountrycode() {
        return this.countrycode;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }
}
