/*
 * Carries catalog items back to callers as a BaseResponse. The list constructor stores the items.
 * The error constructor passes a code and message to BaseResponse and leaves the list null, so
 * callers should check for an error before reading it.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import java.util.List;

public class CatalogResponse extends BaseResponse {

    public static final int FROM_HOME_PAGE = 1;
    public static final int FROM_CATALOG_PAGE = 2;
    List<CatalogEntity> catalogList;
    private final int initiatedFrom = FROM_HOME_PAGE;

    public CatalogResponse() {
        super();
    }

    public List<CatalogEntity> getCatalogList() {
        return catalogList;
    }

    public CatalogResponse(String errorCode, String message) {
        super(errorCode, message);
    }

    public CatalogResponse(List<CatalogEntity> catalogList) {
        this.catalogList = catalogList;
    }
}
