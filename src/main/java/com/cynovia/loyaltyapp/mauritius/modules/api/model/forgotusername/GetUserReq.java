package com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername;

import unnamed.rk0;
import unnamed.xv2;

/**
 * Same shape as ForgotUserOTPReq, with otp in place of dob.
 */
public class GetUserReq {

    @xv2("otp")
    @rk0
    private String otp;

    @xv2("ccode")
    @rk0
    private String ccode;

    @xv2("phone_number")
    @rk0
    private String phoneNumber;

    /**
     * Order is otp, ccode, phoneNumber. All are Strings, so swapped arguments compile.
     */
    public GetUserReq(String otp, String ccode, String phoneNumber){
        this.otp= otp;
        this.ccode= ccode;
        this.phoneNumber= phoneNumber;
    }

    public String getCcode() {
        return ccode;
    }

    public String getOtp() {
        return otp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
