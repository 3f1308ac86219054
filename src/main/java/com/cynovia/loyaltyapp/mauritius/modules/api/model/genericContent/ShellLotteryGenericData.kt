/*
 * One lottery entry: a LotteryData under the "config1" key, one image string and a list of image
 * URLs, all defaulting to empty.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShellLotteryGenericData(
    @SerializedName("config1")
    var config1: LotteryData = LotteryData(),
    @SerializedName("image")
    var image: String = "",
    @SerializedName("imageURL")
    var imageURL: ArrayList<String> = ArrayList()
): Serializable
