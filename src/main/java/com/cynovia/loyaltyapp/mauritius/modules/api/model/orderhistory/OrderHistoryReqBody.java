/*
 * Request body for fetching order history. Gson writes the five @Expose fields under their
 * lowercase keys, and the paging values go out as the strings fromstartelement and getMaxElements.
 * The values are set at construction, but the setters can change any field before the body is
 * serialized.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryReqBody {
    @Expose
    @SerializedName("countrycode")
    private String countrycode;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("context")
    private String context;
    @Expose
    @SerializedName("fromstartelement")
    private String fromstartelement;
    /**
     * The Java name keeps the get prefix, so its getter is named getGetMaxElements.
     */
    @Expose
    @SerializedName("getMaxElements")
    private String getMaxElements;

    /**
     * Takes email first and countrycode second, the reverse of the field order. All five
     * parameters are strings, so swapped arguments still compile and are sent under the wrong
     * keys.
     */
    public OrderHistoryReqBody(String email, String countrycode, String context, String fromstartelement, String getMaxElements) {
        this.countrycode = countrycode;
        this.email = email;
        this.context = context;
        this.fromstartelement = fromstartelement;
        this.getMaxElements = getMaxElements;
    }

    public String getContext() {
        return this.context;
    }

    public String getCountrycode() {
        return this.countrycode;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFromstartelement() {
        return this.fromstartelement;
    }

    public String getGetMaxElements() {
        return this.getMaxElements;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFromstartelement(String fromstartelement) {
        this.fromstartelement = fromstartelement;
    }

    public void setGetMaxElements(String getMaxElements) {
        this.getMaxElements = getMaxElements;
    }
}
