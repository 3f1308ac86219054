/*
 * Holds the vehicle and single-vehicle flag for a screen and rebuilds them from a Bundle, throwing
 * when either argument is absent.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData
import java.io.Serializable

data class VehicleInfoFragmentArgs(
    val vehicleData: VehicleData,
    val isOneVehicle: Boolean
) {
    companion object {
        fun fromBundle(bundle: Bundle): VehicleInfoFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal VehicleData with the app's own
            // classes.
            bundle.classLoader = VehicleInfoFragmentArgs::class.java.classLoader
            val vehicleData: VehicleData?
            if (bundle.containsKey("vehicleData")) {
                // Runtime guard: the value can only travel in a Bundle if VehicleData is
                // Parcelable or Serializable.
                if (!Parcelable::class.java.isAssignableFrom(VehicleData::class.java)
                    && !Serializable::class.java.isAssignableFrom(VehicleData::class.java)
                ) {
                    throw UnsupportedOperationException(VehicleData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                vehicleData = bundle["vehicleData"] as VehicleData?
                if (vehicleData == null) {
                    throw IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleData\" is missing and does not have an android:defaultValue")
            }

            val isOneVehicle: Boolean
            if (bundle.containsKey("isOneVehicle")) {
                // The containsKey check matters because getBoolean would silently return false for
                // a missing key.
                isOneVehicle = bundle.getBoolean("isOneVehicle")
            } else {
                throw IllegalArgumentException("Required argument \"isOneVehicle\" is missing and does not have an android:defaultValue")
            }

            return VehicleInfoFragmentArgs(vehicleData, isOneVehicle)
        }
    }
}
