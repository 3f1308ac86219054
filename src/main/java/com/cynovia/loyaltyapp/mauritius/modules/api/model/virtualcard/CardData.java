/*
 * Holds the "result" object of a card response; GetCardApiResponse's getData returns it, and its
 * getResult gives the card and country code.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardData {
    @Expose
    @SerializedName("result")
    private CardResult result;

    public CardResult getResult() {
        return result;
    }

    public void setResult(CardResult result) {
        this.result = result;
    }
}
