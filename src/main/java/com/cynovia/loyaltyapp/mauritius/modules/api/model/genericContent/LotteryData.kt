/*
 * Describes one lottery offer: card and detailed descriptions, terms, discount percent, promo
 * code, outlets link and bottom text, each defaulting to an empty string.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LotteryData(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("cardDescription")
    var cardDescription: String = "",
    @SerializedName("detailedDescription")
    var detailedDescription: String = "",
    @SerializedName("tnc")
    var tnc: String = "",
    @SerializedName("discountPercent")
    var discountPercent: String = "",
    @SerializedName("promoCode")
    var promoCode: String = "",
    @SerializedName("OutletsUrl")
    var OutletsUrl: String = "",
    @SerializedName("bottomDescription")
    var bottomDescription: String = "",
): Serializable
