/*
 * Every property is a getter read on each access, so requests use the country and member that are
 * current at that moment. cardNumber is null while no member is held. Both services come from
 * ShellApplication: notificationApi is its loyaltyApiService and pointsApi is its mainApiService.
 */
package unnamed

import android.content.Context
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService

/**
 * Where the notification requests go and who they are for: the notifications API (user API
 * host), the loyalty API for game points, the country path and the member's card number.
 */
class NotificationLocalSource(context: Context) {
    private val application = context.applicationContext as ShellApplication

    val notificationApi: ApiService
        get() = application.loyaltyApiService

    val pointsApi: ApiService
        get() = application.mainApiService

    val country: String
        get() = application.countryHolder.countryCode

    val cardNumber: String?
        get() = application.countryHolder.member?.cardNumber
}
