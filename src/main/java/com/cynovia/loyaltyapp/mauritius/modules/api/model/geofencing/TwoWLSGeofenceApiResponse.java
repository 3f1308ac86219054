/*
 * Response wrapper adding a data block of notifications to BaseApiResponseBody.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class TwoWLSGeofenceApiResponse extends BaseApiResponseBody {

    @SerializedName("data")
    private Data data;

    /**
     * Passes the stored field and Data's class name to Instantiator.loadOrCreate rather than
     * returning the field directly.
     */
    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(Data data) {
        this.data = data;
    }
}
