/*
 * Serializable vehicle brand entry whose selection flag defaults to false.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Brand(
    var id: String,
    var name: String,
    var isSelected:Boolean = false
) : Serializable
