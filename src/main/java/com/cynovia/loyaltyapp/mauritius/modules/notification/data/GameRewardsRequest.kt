/*
 * Gson request body for a game reward. Every field is nullable and defaults to null, so a caller
 * can set only some of them, and @Keep stops code shrinking from removing or renaming the class.
 */
package com.cynovia.loyaltyapp.mauritius.modules.notification.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameRewardsRequest(
        @SerializedName(value = "countrycode")
        var countrycode: String? = null,
        @SerializedName(value = "context")
        var context: String? = null,
        @SerializedName(value = "points")
        var points: String? = null,
        @SerializedName(value = "campaignname")
        var campaignName: String? = null,
        @SerializedName(value = "codecard")
        var codecard: String? = null)
