package com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard;

import unnamed.Expose;
import unnamed.SerializedName;

/**
 * Body carrying one card value under the snake_case key "virtual_card".
 */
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
