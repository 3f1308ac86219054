/*
 * Holds the "data" object of a category reply: a pagination block and the list of redeem
 * categories, both filled by Gson from their JSON keys. The getters shield callers from absent
 * keys, one through Instantiator.loadOrCreate and one by substituting an empty list, while
 * create() returns the instance untouched.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.category;

import com.cynovia.loyaltyapp.mauritius.model.ProductCategory;

import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class Data implements Instantiator.Factory<Data> {
    @SerializedName("pagination")
    private Pagination pagination;

    @SerializedName("redeemCategories")
    private List<ProductCategory> redeemCategories;

    @Override
    public Data create() {
        return this;
    }

    /**
     * Pagination resolves to the class in this package, so the name passed to Instantiator is the
     * category paging type, not the product one with the same simple name.
     */
    public Pagination getPagination() {
        return Instantiator.loadOrCreate(pagination, Pagination.class.getName());
    }

    /**
     * When the key was missing, each call builds a new empty list of capacity 0, so adding to the
     * result does not change this object.
     */
    public List<ProductCategory> getRedeemCategories() {
        return redeemCategories == null ? new ArrayList<ProductCategory>(0) : redeemCategories;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setRedeemCategories(List<ProductCategory> redeemCategories) {
        this.redeemCategories = redeemCategories;
    }
}
