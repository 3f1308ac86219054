/*
 * Request that carries only the view name of the lottery content wanted.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent

import com.google.gson.annotations.SerializedName

data class GenericLotteryContentRequest (
    @SerializedName("view")
    val view: String?,
)
