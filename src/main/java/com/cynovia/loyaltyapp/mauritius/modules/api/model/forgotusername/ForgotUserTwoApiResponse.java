/*
 * Response model that adds a username and an integer statusCode to BaseApiResponseBody and serves
 * as its own Instantiator factory.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotUserTwoApiResponse extends BaseApiResponseBody implements Instantiator.Factory<ForgotUserTwoApiResponse>{

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public String getUsername() {
        return username;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Resets this same instance to statusCode 0 and an empty username and returns it, rather than
     * building a new object, so any values already on it are overwritten.
     */
    @Override
    public ForgotUserTwoApiResponse create() {
        statusCode=0;
        username="";
        return this;
    }
}
