/*
 * Stations lookup reply extending BaseResponse with a status code and a url string parsed by Gson.
 * The empty constructor serves parsing, the two-argument one builds a reply locally from code and
 * message, and create() marks a fallback instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class ClickToCollectStationsResponse extends BaseResponse implements Instantiator.Factory<ClickToCollectStationsResponse> {
    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    @SerializedName("url")
    @Expose
    private String url;

    public ClickToCollectStationsResponse() {

    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUrl() {
        return url;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ClickToCollectStationsResponse(String code, String message) {
        super(code, message);
    }

    /**
     * -1 differs from the 0 Gson leaves when "statusCode" is absent, so an instance made by
     * create() can be told apart from a parsed reply that lacked the key.
     */
    @Override
    public ClickToCollectStationsResponse create() {
        statusCode = -1;
        url = "";
        return this;
    }
}
