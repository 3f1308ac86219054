package com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent

import unnamed.SerializedName

/**
 * country defaults to "Mauritius" only when omitted; an explicit null is kept.
 */
data class GenericContentRequest (
    @SerializedName("view")
    val view: String?,
    @SerializedName("country")
    val country: String? = "Mauritius",
)
