/*
 * Response holding the brand list from the "data" key and a status code; both have private
 * setters, so only Gson or the constructors fill them.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse

import java.util.ArrayList

import unnamed.Instantiator
import com.google.gson.annotations.SerializedName

class VehicleBrandResponse : BaseResponse, Instantiator.Factory<VehicleBrandResponse> {
    @SerializedName("data")
    var brandList: ArrayList<Brand>? = null
        private set
    /**
     * Stays 0 unless it is set during deserialization.
     */
    var statusCode = 0
        private set

    constructor(title: String, description: String) : super(title, description) {}
    /**
     * Returns this same instance.
     */
    override fun create(): VehicleBrandResponse {
        return this
    }

    constructor()
    constructor(brandList: ArrayList<Brand>?) {
        this.brandList = brandList
    }
}
