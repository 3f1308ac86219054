/*
 * Request sent to place an order, made of the catalog lines plus card, context, country, site,
 * store and vendor codes, each mapped to a lowercase JSON key.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Getter
@Setter
public class PlaceOrderRequest {
    /**
     * Expose only changes the output when Gson is built to skip unexposed fields, and every field
     * here carries it.
     */
    @Expose
    @SerializedName("catalog")
    private ArrayList<RequestCatalog> catalog;
    @Expose
    @SerializedName("codecard")
    private String codeCard;
    @Expose
    @SerializedName("context")
    private String context;
    @Expose
    @SerializedName("countrycode")
    private String countryCode;
    @Expose
    @SerializedName("site")
    private String site;
    @Expose
    @SerializedName("store")
    private String store;
    @Expose
    @SerializedName("vendorcode")
    private String vendorCode;
}
