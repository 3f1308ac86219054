/*
 * Holds the data part of a payment order status reply, which Gson fills by matching each field to
 * the JSON key in its SerializedName. String fields start as empty strings, so a key missing from
 * the reply leaves "" instead of null, while amounts and tax figures default to zero.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.verify;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import com.google.gson.annotations.SerializedName;

@Accessors(prefix = "")
@Getter @Setter
public class Data {

    @SerializedName("CreationDate")
    private String creationDate = "";
    @SerializedName("DetailedErrorMessage")
    private String detailedErrorMessage = "";
    @SerializedName("email")
    private String email = "";
    @SerializedName("ErrorCode")
    private String errorCode = "";
    @SerializedName("OrderCycle")
    private String orderCycle = "";
    /**
     * Amounts are whole numbers: a fractional or out-of-range JSON value for an int field makes
     * Gson's parse fail, while OrderTotalAmount takes the wider long range.
     */
    @SerializedName("OrderEffectiveAmount")
    private int orderEffectiveAmount;
    @SerializedName("OrderId")
    private String orderId = "";
    @SerializedName("OrderStatus")
    private String orderStatus = "";
    @SerializedName("OrderTotalAmount")
    private  long orderTotalAmount;
    @SerializedName("paymentMethodType")
    private String paymentMethodType = "";
    @SerializedName("PreTaxAmount")
    private  int preTaxAmount;
    @SerializedName("ServerDate")
    private String serverDate = "";
    @SerializedName("ShopId")
    private String shopId = "";
    @SerializedName("TaxAmount")
    private  int taxAmount;
    @SerializedName("TaxRate")
    private  int taxRate;
    @SerializedName("TrasactionId")
    private String trasactionId = "";
    @SerializedName("uuid")
    private String uuid = "";
}
