package com.cynovia.loyaltyapp.mauritius.modules.api.model.payments;

import com.google.gson.annotations.SerializedName;

/**
 * All fields are final, so a body cannot change after it is built. amount goes out as a string.
 */
public class InitPaymentGetTokenRequestBody {
    @SerializedName("orderId")
    private final String orderId;
    @SerializedName("amount")
    private final String amount;
    @SerializedName("email")
    private final String email;
    @SerializedName("stationId")
    private final String stationId;

    /**
     * Arguments run amount, email, orderId, stationId, which is not the field order; all four are
     * strings, so a mix-up still compiles.
     */
    public InitPaymentGetTokenRequestBody(String amount,String email, String orderId, String stationId) {
        this.amount = amount;
        this.email = email;
        this.orderId = orderId;
        this.stationId = stationId;
    }

    public String getAmount() {
        return amount;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStationId() {
        return stationId;
    }
}
