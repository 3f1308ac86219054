/*
 * Gson model that maps the response's "data" array to a list of Datum entries.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator

import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum

import com.google.gson.annotations.SerializedName

data class StationLocator(
    @field:SerializedName("data")
    var data: List<Datum>
)
