/*
 * Adds an optional exception object to the base API response body. Gson fills it from the JSON key
 * "exception" when that key is present.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model;

import com.google.gson.annotations.SerializedName;

public class AquitemApiBaseResponse extends BaseApiResponseBody {

    @SerializedName("exception")
    private ExceptionData exception;

    public ExceptionData getException() {
        return exception;
    }

    public void setException(ExceptionData exception) {
        this.exception = exception;
    }
}
