/*
 * Generic reply with status, code, message and this package's city Data. getStatus and getMessage
 * turn null into "", so callers can compare or show them without a null check; getCode can still
 * return null. getData goes through Instantiator.loadOrCreate, and create() returns this.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile;

import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class Example implements Instantiator.Factory<Example> {

    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Boxed, so a missing "code" key leaves null, and unboxing it to int would throw.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private Data data;


    public String getStatus() {
        if (status == null) {
            return "";
        } else {
            return status;
        }
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        if (message == null) {
            return "";
        } else {
            return message;
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public Example create() {
        return this;
    }
}
