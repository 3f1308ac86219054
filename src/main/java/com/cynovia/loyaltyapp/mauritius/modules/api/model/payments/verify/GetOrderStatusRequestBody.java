/*
 * Request body for an order status lookup, which Gson writes as a single orderId key. The value is
 * fixed at construction and has no setter.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.verify;

import lombok.Getter;
import lombok.experimental.Accessors;
import com.google.gson.annotations.SerializedName;

@Getter
@Accessors(prefix = "")
public class GetOrderStatusRequestBody {

    @SerializedName("orderId")
    private final String orderId;

    public GetOrderStatusRequestBody(final String orderId) {
        this.orderId = orderId;
    }
}
