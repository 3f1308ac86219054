package com.cynovia.loyaltyapp.mauritius.modules.api.model.registration;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the check-user-by-mobile-number request: its data holds the user's status.
 */
public class CheckUserByMobileNumber extends BaseApiResponseBody {

    @SerializedName("data")
    private DataStatus data;

    public DataStatus getData() {
        return data;
    }
}
