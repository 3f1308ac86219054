/*
 * Parsed reply of the user check call, adding status code, sub, user status, user name and phone
 * number to the fields of BaseApiResponseBody.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUserAPIResponse extends BaseApiResponseBody {

    /**
     * An absent statusCode key leaves this at 0.
     */
    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * sub, userStatus and username stay null when their keys are absent.
     */
    @Expose
    @SerializedName("sub")
    private String sub;
    @Expose
    @SerializedName("UserStatus")
    private String userStatus;
    @Expose
    @SerializedName("Username")
    private String username;
    /**
     * Starts as an empty string, so a reply without phone_number leaves it empty when Gson builds
     * the object through its no-argument constructor; an explicit JSON null still sets it to null.
     */
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber = "";

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSub() {
        return sub;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUsername() {
        return username;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
