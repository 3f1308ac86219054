/*
 * Gson-serialized request body describing one vehicle, mapping Kotlin property names onto
 * differently cased JSON keys.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keys differ from names: vehicleBrand goes out as BrandId, modelName as ModelId, cMileag as
 * CCMileage; id keeps its own name and defaults to empty string, while vehicle fields default to
 * null.
 */
@Keep
data class VehicleInsertRequest(
    @SerializedName(value = "sub")
    var sub: String? = "",
    var id: String? = "",
    @SerializedName(value = "RegistrationNumber")
    var registrationNumber: String? = null,
    @SerializedName(value = "BrandId")
    var vehicleBrand: String? = null,
    @SerializedName(value = "ModelId")
    var modelName: String? = null,
    @SerializedName(value = "Image")
    var image: String? = null,
    @SerializedName(value = "EngineType")
    var engineType: String? = null,
    @SerializedName("EAMileage")
    var eAMileage:String?=null,
    @SerializedName("CCMileage")
    var cMileag:String?=null,
    @SerializedName("LOilChange")
    var lOilChange:String?=null,
    @SerializedName("lastOilChangeStation")
    var lOilChangeStation:String?=null,
    @SerializedName("LubricantId")
    var lubricant:String?=null,
)
