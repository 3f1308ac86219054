package com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.verify;

import lombok.Getter;
import lombok.experimental.Accessors;
import unnamed.xv2;

@Getter
@Accessors(prefix = "")
public class GetOrderStatusRequestBody {

    @xv2("orderId")
    private final String orderId;

    public GetOrderStatusRequestBody(final String orderId) {
        this.orderId = orderId;
    }
}
