/*
 * Complete profile reply with numeric code, status, message and data. Getters turn null text into
 * "" and route data through Instantiator.loadOrCreate.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class Example implements Instantiator.Factory<Example> {
    @Override
    public Example create() {
        return this;
    }

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Boxed Integer, so it is null when the reply has no code, and unboxing it to int then throws.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Returns "" rather than null, so String methods can be called on the result without a null
     * check, as with getMessage().
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return  Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
