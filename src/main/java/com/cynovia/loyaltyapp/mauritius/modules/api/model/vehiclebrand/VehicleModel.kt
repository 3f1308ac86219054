/*
 * Selectable vehicle model; toString returns only the name, which defaults to empty.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand

data class VehicleModel(
    var id: String,
    var name: String ="",
    var isSelected: Boolean = false) {
    override fun toString(): String {
        return name
    }
}
