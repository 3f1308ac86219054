/*
 * Carries category entities back to callers as a BaseResponse. The list constructor stores the
 * categories. The error constructor passes a code and message to BaseResponse and leaves the list
 * null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import java.util.List;

public class CatalogCategoriesResponse extends BaseResponse {

    List<CatalogCategoriesEntity> CatalogCategoriesList;

    public CatalogCategoriesResponse() {
        super();
    }

    public List<CatalogCategoriesEntity> getCatalogCategoriesList() {
        return CatalogCategoriesList;
    }

    public CatalogCategoriesResponse(String errorCode, String message) {
        super(errorCode, message);
    }

    public CatalogCategoriesResponse(List<CatalogCategoriesEntity> CatalogCategoriesList) {
        this.CatalogCategoriesList = CatalogCategoriesList;
    }
}
