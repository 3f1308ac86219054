/*
 * Immutable request body pairing a Facebook identifier with ccode and a phone number; Gson writes
 * the three fields under the keys named in their SerializedName annotations.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.createnonloyaltyfb;

import com.google.gson.annotations.SerializedName;

public class CreateNonLoyaltyFb {

    @SerializedName("ccode")
    private final String ccode;

    @SerializedName("facebookId")
    private final String facebookId;

    @SerializedName("phone_number")
    private final String phoneNumber;

    /**
     * All three arguments are Strings, so swapping facebookId and phoneNumber still compiles; this
     * order also differs from LinkDelinkFBRequestBody's constructor.
     */
    public CreateNonLoyaltyFb(String ccode, String facebookId, String phoneNumber) {
        this.ccode = ccode;
        this.facebookId = facebookId;
        this.phoneNumber = phoneNumber;
    }

    public String getCcode() {
        return ccode;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
