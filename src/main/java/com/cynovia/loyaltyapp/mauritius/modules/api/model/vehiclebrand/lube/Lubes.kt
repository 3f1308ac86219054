/*
 * Serializable lube entry with an image string and a selection flag defaulting to false.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube

import java.io.Serializable

data class Lubes(
    var id: String,
    var name: String,
    var image: String,
    var isSelected:Boolean = false
) : Serializable
