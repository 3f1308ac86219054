/*
 * One selectable option: nullable id, template, name and order strings that default to empty, plus
 * a selection flag.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionConfig (
    @SerializedName("id")
    var id: String?= "",
    @SerializedName("template")
    var template: String?= "",
    @SerializedName("name")
    var name: String?= "",
    @SerializedName("order")
    var order: String?= "",
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
): Serializable
