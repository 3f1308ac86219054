/*
 * Builds navigation requests that start from the vehicle info screen. Each companion factory wraps
 * its argument in a private data class. That class reports a resource action id and packs the
 * argument into a fresh Bundle each time its arguments are asked for.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData
import java.io.Serializable

/**
 * The constructor is private, so only the companion factories are used.
 */
class VehicleInfoFragmentDirections private constructor() {
    companion object {
        fun actionVehicleInfoFragmentToAddVehicleInfoFragment(isFrom: String): NavDirections = ActionVehicleInfoFragmentToAddVehicleInfoFragment(isFrom)

        fun actionVehicleInfoToEditVehicle(vehicleData: VehicleData): NavDirections = ActionVehicleInfoToEditVehicle(vehicleData)
    }

    /**
     * As a data class, two of these are equal when their isFrom strings match.
     */
    private data class ActionVehicleInfoFragmentToAddVehicleInfoFragment(
        private val isFrom: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_vehicleInfoFragment_to_addVehicleInfoFragment

        override fun getArguments(): Bundle {
                    val result = Bundle()
                    result.putString("isFrom", this.isFrom)
                    return result
                }
    }

    private data class ActionVehicleInfoToEditVehicle(
        private val vehicleData: VehicleData
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_vehicleInfo_to_editVehicle

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                    val result = Bundle()
                    // The check is made on the declared VehicleData class, not on the runtime
                    // object. Parcelable is chosen if both interfaces are implemented. If neither
                    // is implemented, the call throws rather than return a Bundle.
                    if (Parcelable::class.java.isAssignableFrom(VehicleData::class.java)) {
                        result.putParcelable("vehicleData", this.vehicleData as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(VehicleData::class.java)) {
                        result.putSerializable("vehicleData", this.vehicleData as Serializable)
                    } else {
                        // This is raised only when getArguments runs, not when the action is
                        // created.
                        throw UnsupportedOperationException(VehicleData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    return result
                }
    }
}
