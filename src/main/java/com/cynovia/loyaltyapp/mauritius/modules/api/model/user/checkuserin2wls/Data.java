/*
 * Gson fills status from the "status" key. create, as the Instantiator factory, gives the same
 * instance with an empty status.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuserin2wls;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" part of the check-username reply: the user's status, "Exist", "ExistPartial" or
 * "NotExist".
 */
public class Data implements Instantiator.Factory<Data> {

    @SerializedName("status")
    private String status;

    /**
     * Returns null, not "", when Gson read a reply without "status"; only an instance made through
     * create has "" here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * An empty status, which the caller maps to UNDEFINED.
     */
    @Override
    public Data create() {
        status = "";
        return this;
    }
}
