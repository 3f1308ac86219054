/*
 * Response body built from a status, passed to the BaseApiResponseBody setter, and a message kept
 * as errorMessage.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data

import androidx.annotation.Keep
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody

@Keep
class VehicleInsertResponse(status: String,message: String) : BaseApiResponseBody() {
    /**
     * No initializer is needed because init always assigns it.
     */
    var errorMessage: String?

    init {
        setStatus(status)
        this.errorMessage = message
    }

    var statusCode: Int? = 0
    var NextoilchangeDate: String?=null
}
