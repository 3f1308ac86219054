/*
 * Holds a store list for callers, along with the status and message kept by BaseResponse.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.store;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import java.util.List;

public class StoreResponse extends BaseResponse {

    List<Store> storeList;

    public StoreResponse() {
    }

    public List<Store> getStoreList() {
        return storeList;
    }

    /**
     * Leaves storeList null, so callers must check for null.
     */
    public StoreResponse(String status, String message) {
        super(status, message);
    }

    /**
     * Sets only the list; status and message are left to the no-argument BaseResponse constructor.
     */
    public StoreResponse(List<Store> storeList) {
        this.storeList = storeList;
    }
}
