/*
 * Nested answer in a payment token reply: Gson reads the type from the "_type" key and the form
 * token from "formToken", and each stays null when its key is absent.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.payments;

import com.google.gson.annotations.SerializedName;

public class Answer {
    @SerializedName("_type")
    private String type;
    @SerializedName("formToken")
    private String formToken;

    public String getFormToken() {
        return formToken;
    }

    public String getType() {
        return type;
    }

    public void setFormToken(String formToken) {
        this.formToken = formToken;
    }

    public void setType(String type) {
        this.type = type;
    }
}
