/*
 * One-field request body that sends a virtual card string under the JSON key "virtual_card", with
 * @Expose marking the field for Gson.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetVirtualCardRequest {
    @Expose
    @SerializedName("virtual_card")
    private String virtualCard;

    public SetVirtualCardRequest(String virtualCard) {
        this.virtualCard = virtualCard;
    }

    public String getVirtualCard() {
        return this.virtualCard;
    }

    public void setVirtualCard(String virtualCard) {
        this.virtualCard = virtualCard;
    }
}
