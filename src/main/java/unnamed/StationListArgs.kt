/*
 * Builds the picker's arguments from a navigation Bundle. It requires a non-null "mode" string,
 * while an absent "item" or "brand" comes out as null.
 */
package unnamed

import android.os.Bundle
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.Brand
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.stationlist.StationListItem

/**
 * Arguments of the station/brand picker (stationListDialogFragment in add_vehicle_nav_graph): the
 * station and brand chosen so far, either may be null, and the mode ("station" or the brand mode).
 */
data class StationListArgs(
    val item: StationListItem?,
    val brand: Brand?,
    val mode: String
) {
    companion object {
        fun fromBundle(bundle: Bundle): StationListArgs {
            // The class loader is set before any read, so the stored item and brand objects can be
            // rebuilt with the app's classes.
            bundle.classLoader = StationListArgs::class.java.classLoader
            // An absent key and a key holding null raise different messages, so the caller can
            // tell a missing argument from a null one.
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val mode = bundle.getString("mode")
                ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            // A missing key reads as null and casts to null; a value of another type throws
            // ClassCastException.
            return StationListArgs(bundle["item"] as StationListItem?, bundle["brand"] as Brand?, mode)
        }
    }
}
