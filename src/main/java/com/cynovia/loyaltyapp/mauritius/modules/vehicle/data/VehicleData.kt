/*
 * Models one vehicle as Gson reads it from JSON. Each annotated field is bound to its server key,
 * and unannotated ones such as id, imageFile and isSelected are bound by their own names.
 * Read-only getters turn the raw strings into display text: oil-change dates are cut at "T" and
 * passed to AppUtils.reformatDate from yyyy-MM-dd to dd/MM/yyyy, and brand, model and lubricant
 * names fall back to their ids.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicle.data

import android.graphics.Bitmap

import androidx.annotation.Keep

import unnamed.AppUtils
import unnamed.NotificationItem
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its field names through code shrinking, since Gson binds the fields by
 * reflection.
 */
@Keep
data class VehicleData(
        @field:SerializedName("RegistrationNumber") var regNo: String? = "",
        var id: String? = "",
        @field:SerializedName("ModelName") var model: String? = "",
        @field:SerializedName("BrandName") var brand: String? = "",
        @field:SerializedName("Image") var image: String? = "",
        @field:SerializedName("EngineType") var engineType: String? = null,
        @field:SerializedName("EAMileage") var annualMileage: String? = "",
        @field:SerializedName("CMileage") var currentAnnulMileage: String? = "",
        @field:SerializedName("LOilChange") var lastOilChangeDate: String? = "",
        @field:SerializedName("lastOilChangeStation") var oilChangePlace: String? = "",
        var imageFile: Bitmap? = null,

        @field:SerializedName("NOilChange") var nextOilChangeDate: String? = "",
        var isSelected: Boolean? = false,
        var isLongClick: Boolean? = false,
        @field:SerializedName("BrandID") var brandId: String? = "",
        @field:SerializedName("ModelId") var modelId: String? = "",
        @field:SerializedName("LubricantId") var lubricantId: String? = "",
        @field:SerializedName("LubricantName") var lubricantName: String? = "",
        @field:SerializedName("Imagekey") var imageKey: String? = ""

) : NotificationItem() {
    // Date part before "T", reformatted; falls back to the raw value on any failure
    val lastOilChangeFormattedDate: String
        get() {
            return try {
                // With no "T", indexOf gives -1 and substring throws; a null date makes the !!
                // throw; either case lands in the catch.
                val inputDateString = lastOilChangeDate?.substring(0, lastOilChangeDate?.indexOf("T")!!)
                AppUtils.reformatDate(inputDateString, "yyyy-MM-dd", "dd/MM/yyyy")
            } catch (e: Exception) {
                lastOilChangeDate!!
            }
        }

    /**
     * Parsed like lastOilChangeFormattedDate, but the fallback stays nullable, so a null date yields null.
     */
    val nextOilChangeFormattedDate: String?
        get() {
            return try {
                val inputDateString = nextOilChangeDate?.substring(0, nextOilChangeDate?.indexOf("T")!!)
                AppUtils.reformatDate(inputDateString, "yyyy-MM-dd", "dd/MM/yyyy")
            } catch (e: Exception) {
                nextOilChangeDate
            }
        }

    val brandDisplayName: String
        get() {
            // A null brandId yields "" even when brand is set; otherwise a null or empty brand
            // shows brandId in its place.
            return if(brandId==null)return ""
            else if (brand.isNullOrEmpty()) brandId!!
            else brand!!
        }
    /**
     * Same rule as brandDisplayName, applied to modelId and model.
     */
    val modelDisplayName: String
        get() {
            return if(modelId==null)return ""
            else if (model.isNullOrEmpty()) modelId!!
            else model!!
        }

    /**
     * Same rule again, for lubricantId and lubricantName.
     */
    val lubeDisplayName: String
        get() {
            return if(lubricantId==null)return ""
            else if (lubricantName.isNullOrEmpty()) lubricantId!!
            else lubricantName!!
        }
}
