/*
 * Wraps a vehicle list reply: Gson fills data and statusCode from their JSON keys, while the
 * constructor hands status and message to the base class setters.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicle.data

import androidx.annotation.Keep

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody

import com.google.gson.annotations.SerializedName

@Keep
class VehicleListResponse(status: String, message: String) : BaseApiResponseBody() {


    @SerializedName("data")
    var data: List<VehicleData>? = null

    @SerializedName("statusCode")
    var statusCode: Int? = null

    init {
        setStatus(status)
        setMessage(message)
    }
}
