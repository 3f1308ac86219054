package com.cynovia.loyaltyapp.mauritius.modules.api.model.registration;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import unnamed.rk0;
import unnamed.xv2;

@Getter
@Setter
@NoArgsConstructor
public class CheckUserByMobileNumber extends BaseResponse {
    @rk0
    @xv2("data")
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
