/*
 * Wraps the store list under the JSON key stores; getStores never returns null, and create()
 * empties the list.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.store;

import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Instantiator.Factory<Data> {
    @Expose
    @SerializedName("stores")
    private List<Store> stores = null;

    /**
     * A null list yields a new empty list on each call, so items added to that result are not
     * kept.
     */
    public List<Store> getStores() {
        return stores != null ? stores : new ArrayList<>(0);
    }

    public void setStoreList(List<Store> stores) {
        this.stores = stores;
    }

    @Override
    public Data create() {
        this.stores = new ArrayList<>(0);
        return this;
    }
}
