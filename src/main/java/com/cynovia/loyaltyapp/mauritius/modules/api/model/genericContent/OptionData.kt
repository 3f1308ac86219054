/*
 * One entry in the delete-user options list: its OptionConfig choices under "config1", plus an
 * order, a single image and a list of image URLs.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionData (
    @SerializedName("config1")
    var config1: ArrayList<OptionConfig> = ArrayList<OptionConfig>(),
    @SerializedName("order")
    var order: Int ?= null,
    @SerializedName("image")
    var image: String ?= null,
    @SerializedName("imageURL")
    var imageURL: ArrayList<String>? = ArrayList()
): Serializable
