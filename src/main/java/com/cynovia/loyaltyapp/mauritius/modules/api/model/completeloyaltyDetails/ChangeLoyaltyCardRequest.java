/*
 * Request body for changing a loyalty card: the card number under "codecard", a phone code and
 * phone number, plus country code and context strings with fixed defaults. The constructor turns
 * empty or null inputs into "", while the defaults come from field initializers.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeLoyaltyCardRequest {
    /**
     * Initializers run before the constructor body, so every instance starts with "MUS" and
     * "APPIBM" unless a setter changes them.
     */
    @SerializedName("countrycode")
    @Expose
    private String countrycode = "MUS";

    @SerializedName("context")
    @Expose
    private String context = "APPIBM";

    /**
     * Field named cardNumber but sent under "codecard"; callers and Gson see different names.
     */
    @SerializedName("codecard")
    @Expose
    private String cardNumber;


    @SerializedName("phonecode")
    @Expose
    private String phonecode;


    @SerializedName("phonenumber")
    @Expose
    private String phonenumber;

    /**
     * TextUtils.isEmpty is true for null or zero length, so (null, "12345678", "230") yields
     * cardNumber "", phonenumber "12345678" and phonecode "230". The phone number comes second and
     * the phone code third, the reverse of the field order.
     */
    public ChangeLoyaltyCardRequest(String cardNumber, String phonenumber, String phoneCode) {
        this.cardNumber = TextUtils.isEmpty(cardNumber) ? "" : cardNumber;
        this.phonecode = TextUtils.isEmpty(phoneCode) ? "" : phoneCode;
        this.phonenumber = TextUtils.isEmpty(phonenumber) ? "" : phonenumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getContext() {
        return context;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getPhonecode() {
        return phonecode;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    /**
     * Unlike the constructor, the setters store their argument as given, so null can reach the
     * request after construction.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setPhonecode(String phonecode) {
        this.phonecode = phonecode;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}
