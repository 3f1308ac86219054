/*
 * Reads the add-vehicle screen's single argument out of a navigation Bundle. A missing key falls
 * back to the empty string, and a key holding null is rejected.
 */
package unnamed

import android.os.Bundle

/**
 * Arguments of the add-vehicle screen (addVehicleInfoFragment in add_vehicle_nav_graph): origin is
 * the "isFrom" argument, the name of the screen that opened it ("" when none was given).
 */
data class VehicleInfoArgs(val origin: String) {
    companion object {
        fun fromBundle(bundle: Bundle): VehicleInfoArgs {
            // Sets the class loader before reading, so values of the app's own classes can be read
            // back from the Bundle.
            bundle.classLoader = VehicleInfoArgs::class.java.classLoader
            // A key present with a null value throws instead of defaulting, so "" only ever means
            // the key was absent.
            val origin = if (bundle.containsKey("isFrom")) {
                bundle.getString("isFrom")
                    ?: throw IllegalArgumentException("Argument \"isFrom\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return VehicleInfoArgs(origin)
        }
    }
}
