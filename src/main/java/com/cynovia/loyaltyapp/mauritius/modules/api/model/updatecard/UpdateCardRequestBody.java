/*
 * Request body for changing a card, sending the new number and its confirmation as new_card_number
 * and confirm_card_number.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.updatecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCardRequestBody {
    @Expose
    @SerializedName("new_card_number")
    private String newCardNumber;
    @Expose
    @SerializedName("confirm_card_number")
    private String confirmCardNumber;

    /**
     * Stores both numbers as given; nothing here checks that they match or are well formed.
     */
    public UpdateCardRequestBody(String newCardNumber, String confirmCardNumber) {
        this.newCardNumber = newCardNumber;
        this.confirmCardNumber = confirmCardNumber;
    }

    public String getConfirmCardNumber() {
        return confirmCardNumber;
    }

    public String getNewCardNumber() {
        return newCardNumber;
    }

    public void setConfirmCardNumber(String confirmCardNumber) {
        this.confirmCardNumber = confirmCardNumber;
    }

    public void setNewCardNumber(String newCardNumber) {
        this.newCardNumber = newCardNumber;
    }
}
