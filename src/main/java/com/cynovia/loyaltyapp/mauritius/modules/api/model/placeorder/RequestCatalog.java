/*
 * One catalog line of a place-order request, holding a catalog id and a quantity that are both
 * sent as strings.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Getter
@Accessors(prefix = "")
@Setter
public class RequestCatalog {
    @Expose
    @SerializedName("idcatalog")
    private String idcatalog;
    @Expose
    @SerializedName("catalogquantity")
    private String catalogQuantity;

    /**
     * This is the only constructor, so callers must supply both values, with the quantity passed
     * as text.
     */
    public RequestCatalog(String idcatalog, String catalogQuantity) {
        this.idcatalog = idcatalog;
        this.catalogQuantity = catalogQuantity;
    }
}
