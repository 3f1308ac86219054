package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of getnotificationdetails (member only) and of readquiz (also the notification id and
 * the read flag, "1" for read). Keyed like the other bodies of this back end
 * (GameRewardsRequest: countrycode, context, codecard). Null fields are left out by Gson.
 */
@Keep
data class NotificationRequest(
    @SerializedName(value = "countrycode")
    var countrycode: String? = null,
    @SerializedName(value = "context")
    var context: String? = null,
    @SerializedName(value = "codecard")
    var codecard: String? = null,
    @SerializedName(value = "id")
    var id: String? = null,
    @SerializedName(value = "status")
    var status: String? = null
)
