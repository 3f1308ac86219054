package com.cynovia.loyaltyapp.mauritius.modules.api.model.registration;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the check-user-by-mobile-number request: its data holds the user's status. UserViewModel
 * also builds one as an error reply (a title and a description, through the constructor or
 * BaseViewModel.handleFailure), so it extends BaseResponse.
 */
public class CheckUserByMobileNumber extends BaseResponse {

    @SerializedName("data")
    private DataStatus data;

    public CheckUserByMobileNumber() {
    }

    public CheckUserByMobileNumber(String title, String description, DataStatus data) {
        super(title, description);
        this.data = data;
    }

    public DataStatus getData() {
        return data;
    }
}
