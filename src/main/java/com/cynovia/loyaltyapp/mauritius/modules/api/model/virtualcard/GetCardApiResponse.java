/*
 * Card lookup response extending AquitemApiBaseResponse, where "data" holds a CardData whose
 * result carries the card string and country code.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.AquitemApiBaseResponse;

import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class GetCardApiResponse extends AquitemApiBaseResponse {
    @Expose
    @SerializedName("data")
    private CardData data;

    /**
     * Passes the stored field and CardData's fully qualified class name to
     * Instantiator.loadOrCreate rather than returning the field as is.
     */
    public CardData getData() {
        return Instantiator.loadOrCreate(this.data, CardData.class.getName());
    }

    public void setData(CardData cardData) {
        this.data = cardData;
    }
}
