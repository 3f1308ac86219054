/*
 * Builds the NavDirections for moving from the vehicle forms to the station list. The two factory
 * functions differ only in their action id, one from the edit form and one from the add form. Both
 * carry the chosen station item, brand and mode, and those are packed into a new Bundle each time
 * the navigation asks for arguments.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.Brand
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.stationlist.StationListItem

/**
 * Navigation from the vehicle forms (add and edit) to the station/brand picker, with the
 * arguments StationListArgs reads.
 */
class VehicleInfoDirections private constructor() {
    companion object {
        fun actionEditVehicleInfoToStationList(item: StationListItem?, brand: Brand?, mode: String): NavDirections =
            ToStationList(R.id.action_editVehicleInfo_to_stationList, item, brand, mode)

        fun selectionAction(item: StationListItem?, brand: Brand?, mode: String): NavDirections =
            ToStationList(R.id.action_addVehicleInfo_to_stationList, item, brand, mode)
    }

    /**
     * A data class, so two directions with the same action and arguments compare equal.
     */
    private data class ToStationList(
        val action: Int,
        val item: StationListItem?,
        val brand: Brand?,
        val mode: String
    ) : NavDirections {
        override fun getActionId(): Int = action

        override fun getArguments(): Bundle {
            val result = Bundle()
            // putSerializable needs StationListItem and Brand to be Serializable. A null item or
            // brand is stored as null under its key, not left out.
            result.putSerializable("item", item)
            result.putSerializable("brand", brand)
            result.putString("mode", mode)
            return result
        }
    }
}
