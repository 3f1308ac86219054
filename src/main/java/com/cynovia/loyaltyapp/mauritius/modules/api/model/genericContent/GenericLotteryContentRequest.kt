package com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent

import unnamed.SerializedName

/**
 * Same shape as GenericContentRequest, but it has no country field.
 */
data class GenericLotteryContentRequest (
    @SerializedName("view")
    val view: String?,
)
