package com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.verify;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import unnamed.xv2;

@Accessors(prefix = "")
@Getter @Setter
public class Data {

    @xv2("CreationDate")
    private String creationDate = "";
    @xv2("DetailedErrorMessage")
    private String detailedErrorMessage = "";
    @xv2("email")
    private String email = "";
    @xv2("ErrorCode")
    private String errorCode = "";
    @xv2("OrderCycle")
    private String orderCycle = "";
    @xv2("OrderEffectiveAmount")
    private int orderEffectiveAmount;
    @xv2("OrderId")
    private String orderId = "";
    @xv2("OrderStatus")
    private String orderStatus = "";
    @xv2("OrderTotalAmount")
    private  int orderTotalAmount;
    @xv2("paymentMethodType")
    private String paymentMethodType = "";
    @xv2("PreTaxAmount")
    private  int preTaxAmount;
    @xv2("ServerDate")
    private String serverDate = "";
    @xv2("ShopId")
    private String shopId = "";
    @xv2("TaxAmount")
    private  int taxAmount;
    @xv2("TaxRate")
    private  int taxRate;
    @xv2("TrasactionId")
    private String trasactionId = "";
    @xv2("uuid")
    private String uuid = "";
}
