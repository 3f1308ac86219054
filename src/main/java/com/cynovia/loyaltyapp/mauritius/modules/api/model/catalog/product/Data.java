/*
 * Mirrors the category Data for the product listing. Gson fills a pagination block and the
 * "redeemproducts" list, and the getters avoid handing back the raw missing values, through
 * Instantiator for the paging and an empty list for the products.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.product;

import com.cynovia.loyaltyapp.mauritius.model.Product;

import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class Data implements Instantiator.Factory<Data> {
    @SerializedName("pagination")
    private Pagination pagination;

    /**
     * The key is all lower case, unlike the camel-case field and the category key
     * "redeemCategories"; the annotation must match the reply exactly or the list stays null.
     */
    @SerializedName("redeemproducts")
    private List<Product> redeemProducts;

    @Override
    public Data create() {
        return this;
    }

    /**
     * Pagination here is the product paging class of this package, so Instantiator is asked for
     * that type.
     */
    public Pagination getPagination() {
        return Instantiator.loadOrCreate(pagination, Pagination.class.getName());
    }

    public List<Product> getRedeemProducts() {
        return redeemProducts == null ? new ArrayList<Product>(0) : redeemProducts;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setRedeemProducts(List<Product> redeemProducts) {
        this.redeemProducts = redeemProducts;
    }
}
