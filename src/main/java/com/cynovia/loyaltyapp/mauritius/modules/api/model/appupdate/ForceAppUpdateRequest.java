/*
 * Immutable request body that Gson writes with the keys ostype, country and version. All three
 * values are set once in the constructor and only read afterwards.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.appupdate;

import com.google.gson.annotations.SerializedName;

public class ForceAppUpdateRequest {

    @SerializedName("ostype")
    private final String ostype;

    @SerializedName("country")
    private final String countryFullName;

    @SerializedName("version")
    private final String version;

    public ForceAppUpdateRequest(String currentAppVersion, String countryFullName) {
        this.version = currentAppVersion;
        this.countryFullName = countryFullName;
        // The OS type is fixed instead of passed in, so every request built here reports
        // "android", whatever the caller supplies.
        this.ostype = "android";
    }

    public String getCountryFullName() {
        return countryFullName;
    }

    public String getOstype() {
        return ostype;
    }

    public String getVersion() {
        return version;
    }
}
