/*
 * Turns a navigation Bundle into a typed holder for one required VehicleData argument. fromBundle
 * throws instead of returning when the "vehicleData" key is absent, when VehicleData is neither
 * Parcelable nor Serializable, or when the stored value is null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData
import java.io.Serializable

data class EditVehicleInfoFragmentArgs(
    val vehicleData: VehicleData
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditVehicleInfoFragmentArgs {
            // Sets the class loader before reading, so a parcelled VehicleData can be restored
            // with this app's classes.
            bundle.classLoader = EditVehicleInfoFragmentArgs::class.java.classLoader
            val __vehicleData : VehicleData?
            if (bundle.containsKey("vehicleData")) {
                if (Parcelable::class.java.isAssignableFrom(VehicleData::class.java) ||
                        Serializable::class.java.isAssignableFrom(VehicleData::class.java)) {
                    __vehicleData = bundle.get("vehicleData") as VehicleData?
                } else {
                    throw UnsupportedOperationException(VehicleData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, so every holder built
                // here carries a value.
                if (__vehicleData == null) {
                    throw IllegalArgumentException("Argument \"vehicleData\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleData\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return EditVehicleInfoFragmentArgs(__vehicleData)
        }
    }
}
