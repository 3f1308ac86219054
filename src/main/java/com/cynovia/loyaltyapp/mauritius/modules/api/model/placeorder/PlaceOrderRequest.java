package com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;
import unnamed.rk0;
import unnamed.xv2;

@Getter
@Setter
public class PlaceOrderRequest {
    @rk0
    @xv2("catalog")
    private ArrayList<RequestCatalog> catalog;
    @rk0
    @xv2("codecard")
    private String codeCard;
    @rk0
    @xv2("context")
    private String context;
    @rk0
    @xv2("countrycode")
    private String countryCode;
    @rk0
    @xv2("site")
    private String site;
    @rk0
    @xv2("store")
    private String store;
    @rk0
    @xv2("vendorcode")
    private String vendorCode;
}
