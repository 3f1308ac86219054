/*
 * Request naming a content view; country defaults to "Mauritius" unless another value is given.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent

import com.google.gson.annotations.SerializedName

data class GenericContentRequest (
    @SerializedName("view")
    val view: String?,
    @SerializedName("country")
    val country: String? = "Mauritius",
)
