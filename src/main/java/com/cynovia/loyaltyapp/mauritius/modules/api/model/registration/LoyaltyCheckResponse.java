/*
 * Loyalty check reply, made of the BaseApiResponseBody fields plus a payload of this package's
 * Data type that is read through Instantiator. Its create() returns the same instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.registration;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import lombok.Getter;
import lombok.Setter;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

@Getter
@Setter
public class LoyaltyCheckResponse extends BaseApiResponseBody implements Instantiator.Factory<LoyaltyCheckResponse> {

    @SerializedName("data")
    private Data data;

    @Override
    public LoyaltyCheckResponse create() {
        return this;
    }

    /**
     * Takes the place of the Lombok getter and returns what Instantiator.loadOrCreate gives for
     * the stored field and Data's class name.
     */
    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }
}
