/*
 * A single nullable, mutable index shared by all subclasses; it stays null until an adapter
 * assigns it.
 */
package unnamed

/**
 * Base of the rows of the vehicle and station lists (VehicleData, StationListItem). The adapter
 * stores each row's index in position when it binds it; MyVehiclesListFragment reads it back to
 * update or remove that row.
 */
open class NotificationItem : java.io.Serializable {
    var position: Int? = null
}
