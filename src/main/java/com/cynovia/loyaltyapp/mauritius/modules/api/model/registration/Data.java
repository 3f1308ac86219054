/*
 * Gson fills status from the "status" key. create, as the Instantiator factory, gives the same
 * instance with status set to "".
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.registration;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

/**
 * A user's status as the registration checks return it, e.g. "Exist", "Loyalty" or "LoyaltyFB".
 */
public class Data implements Instantiator.Factory<Data> {

    @SerializedName("status")
    private String status;

    /**
     * Returns null when Gson built the object from a reply without "status"; only create
     * guarantees a non-null value.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * An empty status rather than null, so that the callers' equalsIgnoreCase tests fail cleanly.
     */
    @Override
    public Data create() {
        status = "";
        return this;
    }
}
