/*
 * Extends the base API response body with an integer status code and a sub string. Both are plain
 * mutable fields with getters and setters.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model;

public class BaseCognitoApiResponseBody extends BaseApiResponseBody {

    private int statusCode;
    private String sub;

    public int getStatusCode() {
        return statusCode;
    }

    public String getSub() {
        return sub;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }
}
