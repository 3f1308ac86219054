/*
 * Adds to NotificationItem's fields a nullable text that starts as null and a nullable flag that
 * starts as false.
 */
package unnamed

/**
 * A row of the notification and quiz lists: besides its index (position), the text it shows
 * (data, a quiz answer) and whether it is the chosen one (isEnabled).
 */
open class BaseModel : NotificationItem() {
    var data: String? = null
    var isEnabled: Boolean? = false
}
