package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs a customer object with a country code, bound by Gson to the JSON keys customer and
 * countryCode. Either field stays null when its key is absent.
 */
public class Result {

    @SerializedName("customer")
    private Customer customer;

    @SerializedName("countryCode")
    private String countryCode;

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

}
