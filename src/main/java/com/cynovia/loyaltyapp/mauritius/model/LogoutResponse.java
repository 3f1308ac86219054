/*
 * Adds nothing to BaseResponse except a constructor that takes both title and description.
 */
package com.cynovia.loyaltyapp.mauritius.model;

/**
 * Error body of a failed logout: the title and description the screen shows.
 */
public class LogoutResponse extends BaseResponse {

    public LogoutResponse(String title, String description) {
        super(title, description);
    }
}
