/*
 * App-side result of a user check, combining the status and message of BaseResponse with the user
 * name, user status, loyalty status, subs and status code.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

public class CheckUserResponse extends BaseResponse {
    private String username;
    private String userStatus;
    private String loyaltyStatus;
    private String subs;
    private int statusCode;

    /**
     * Stores every value as given, so nulls passed in stay null.
     */
    public CheckUserResponse(String status, String message, String userStatus, String loyaltyStatus, int statusCode, String subs, String username) {
        super(status, message);
        this.userStatus = userStatus;
        this.loyaltyStatus = loyaltyStatus;
        this.statusCode = statusCode;
        this.subs = subs;
        this.username = username;
    }

    public String getLoyaltyStatus() {
        return loyaltyStatus;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSubs() {
        return subs;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Both short constructors set the four strings to empty and leave statusCode at 0, so those
     * getters never return null after them.
     */
    public CheckUserResponse() {
        username = "";
        userStatus = "";
        loyaltyStatus = "";
        subs = "";
    }

    /**
     * Passes status and message up, then fills the strings as the no-argument constructor does.
     */
    public CheckUserResponse(String status, String message) {
        super(status, message);
        username = "";
        userStatus = "";
        loyaltyStatus = "";
        subs = "";
    }
}
