/*
 * Gson-serialized request body pairing a JSON "sub" value with a vehicle id that defaults to null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleDeleteRequest(
    @SerializedName(value = "sub")
    var sub: String? = "",
    var id: String? = null
)
