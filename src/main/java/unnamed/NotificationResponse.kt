package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Reply of getnotificationdetails. Only code 200 counts as success; data is the notification
 * list. NotificationViewModel builds one with only a message to carry an error.
 */
@Keep
class NotificationResponse(
    @SerializedName(value = "code")
    var code: Int? = null,
    @SerializedName(value = "data")
    var data: List<Item>? = null,
    @SerializedName(value = "message")
    var message: String? = null
)
