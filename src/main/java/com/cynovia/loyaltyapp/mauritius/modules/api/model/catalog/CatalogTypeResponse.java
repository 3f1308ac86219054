/*
 * Carries catalog types back to callers as a BaseResponse. It is built either from the list of
 * types or from an error code and message. In the error case the list stays null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import java.util.List;

public class CatalogTypeResponse extends BaseResponse {

    List<CatalogTypesEntity> catalogTypeList;

    public CatalogTypeResponse() {
        super();
    }


    public List<CatalogTypesEntity> getCatalogTypeList() {
        return catalogTypeList;
    }

    public CatalogTypeResponse(String errorCode, String message) {
        super(errorCode, message);
    }

    public CatalogTypeResponse(List<CatalogTypesEntity> catalogTypeList) {
        this.catalogTypeList = catalogTypeList;
    }

}
