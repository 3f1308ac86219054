/*
 * Gson-serialized request body holding only the JSON "sub" value, which defaults to an empty
 * string.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleGetRequest(
    @SerializedName(value = "sub")
    var sub: String? = ""
)
