/*
 * Response body whose brand list Gson fills from the "message" key; the list stays null when that
 * key is absent.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody

import java.util.ArrayList

import unnamed.Instantiator
import com.google.gson.annotations.SerializedName

class VehicleBrandApiResponse : BaseApiResponseBody(),
    Instantiator.Factory<VehicleBrandApiResponse> {
    @SerializedName("message")
    var brandList: ArrayList<Brand>? = null
        private set
    /**
     * Returns this same instance, not a new object.
     */
    override fun create(): VehicleBrandApiResponse {
        return this
    }
}
