package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import unnamed.xv2;

/**
 * Both codes are kept as text, so leading zeros or a plus sign survive unchanged.
 */
public class DialingCodeGroupItem {

    @xv2("countryCode")
    private String countryCode;

    @xv2("dialingCode")
    private String dialingCode;

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getDialingCode() {
        return this.dialingCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }
}
