/*
 * Wraps a station Datum with a mutable selected flag; the picker builds one with isSelected true
 * for a typed station name.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.stationlist

import androidx.annotation.Keep
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum
import unnamed.NotificationItem

@Keep
class StationListItem(isSelected: Boolean = false, datum: Datum): NotificationItem() {

    var isSelected: Boolean


    val datum: Datum

    init{
        this.isSelected = isSelected
        this.datum = datum
    }
}
