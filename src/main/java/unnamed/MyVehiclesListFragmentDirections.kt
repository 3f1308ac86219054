/*
 * Each function pairs a nav-graph action id with a new Bundle of the keys the destination reads,
 * and wraps both in the private Action so callers see only NavDirections. The private constructor
 * leaves the companion functions as the only entry point. The key strings must match the
 * destination's argument names, or the destination will not find them.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData

/**
 * Navigation from "My vehicles" (myVehicleListFragment in add_vehicle_nav_graph) to a vehicle's
 * details, to its edit screen and to the add screen, with the arguments those screens read.
 */
class MyVehiclesListFragmentDirections private constructor() {
    companion object {
        /**
         * vehicleData travels as a Serializable, so VehicleData and everything it holds must stay
         * serializable.
         */
        fun actionVehicleDetails(vehicleData: VehicleData, isOneVehicle: Boolean): NavDirections =
            Action(R.id.action_myVehicleList_to_vehicleInfo, Bundle().apply {
                putSerializable("vehicleData", vehicleData)
                putBoolean("isOneVehicle", isOneVehicle)
            })

        fun actionEditVehicle(vehicleData: VehicleData): NavDirections =
            Action(R.id.action_myVehicleList_to_editVehicle, Bundle().apply { putSerializable("vehicleData", vehicleData) })

        fun actionAddVehicle(isFrom: String): NavDirections =
            Action(R.id.action_myVehicleList_to_addVehicle, Bundle().apply { putString("isFrom", isFrom) })
    }

    private class Action(private val action: Int, private val args: Bundle) : NavDirections {
        override fun getActionId(): Int = action

        override fun getArguments(): Bundle = args
    }
}
