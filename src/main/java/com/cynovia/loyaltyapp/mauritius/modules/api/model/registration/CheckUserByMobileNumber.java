package com.cynovia.loyaltyapp.mauritius.modules.api.model.registration;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Getter
@Setter
@NoArgsConstructor
public class CheckUserByMobileNumber extends BaseResponse {
    @Expose
    @SerializedName("data")
    private DataStatus data;

    /**
     * This uses setters instead of a super constructor, so BaseResponse's no-argument constructor
     * runs first.
     */
    public CheckUserByMobileNumber(String title, String description, DataStatus data) {
        setTitle(title);
        setDescription(description);
        setData(data);
    }

}
