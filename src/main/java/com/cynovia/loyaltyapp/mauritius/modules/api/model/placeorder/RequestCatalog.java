package com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import unnamed.rk0;
import unnamed.xv2;

@Getter
@Accessors(prefix = "")
@Setter
public class RequestCatalog {
    @rk0
    @xv2("idcatalog")
    private String idcatalog;
    @rk0
    @xv2("catalogquantity")
    private String catalogQuantity;

    /**
     * This is the only constructor, so both the catalog id and the quantity must be given when
     * building an entry.
     */
    public RequestCatalog(String idcatalog, String catalogQuantity) {
        this.idcatalog = idcatalog;
        this.catalogQuantity = catalogQuantity;
    }
}
