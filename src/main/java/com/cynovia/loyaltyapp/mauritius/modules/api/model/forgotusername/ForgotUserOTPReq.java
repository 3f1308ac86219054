package com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername;

import unnamed.rk0;
import unnamed.xv2;

/**
 * Mutable request. Every field carries both xv2 and rk0, and dob stays a String with no format
 * check.
 */
public class ForgotUserOTPReq {

    @xv2("dob")
    @rk0
    private String dob;

    @xv2("ccode")
    @rk0
    private String ccode;

    @xv2("phone_number")
    @rk0
    private String phoneNumber;

    /**
     * Order is dob, ccode, phoneNumber. All are Strings, so a swapped call compiles.
     */
    public ForgotUserOTPReq(String dob, String ccode, String phoneNumber){
        this.dob= dob;
        this.ccode= ccode;
        this.phoneNumber= phoneNumber;

    }

    public String getCcode() {
        return ccode;
    }

    public String getDob() {
        return dob;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
