package com.cynovia.loyaltyapp.mauritius.modules.vehicle.data

import androidx.annotation.Keep

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody

import unnamed.xv2

@Keep
class VehicleListResponse(status: String, message: String) : BaseApiResponseBody() {


    @xv2("data")
    var data: List<VehicleData>? = null

    @xv2("statusCode")
    var statusCode: Int? = null

    /**
     * Status and message only go to the base setters, and this class keeps no copy.
     */
    init {
        setStatus(status)
        setMessage(message)
    }
}
