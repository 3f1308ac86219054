/*
 * Three of the calls are suspend functions, so callers run them in a coroutine and get a
 * NetworkResponse typed by the reply body and Error. fetchGameRewards returns at once with a
 * MediatorLiveData that later carries the result as a Resource. NotificationRepository implements
 * all four for the member's card.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.remote.NetworkResponse
import com.cynovia.loyaltyapp.mauritius.modules.notification.data.GameRewardsRequest
import com.cynovia.loyaltyapp.mauritius.modules.notification.data.GameRewardsResponse

/**
 * What the notification screens ask of the back end: the member's notifications, marking one
 * read, answering a quiz and crediting the points of a won game.
 */
interface NotificationUseCase {
    suspend fun getNotifications(): NetworkResponse<NotificationResponse, Error>

    suspend fun setReadFlag(id: String, status: String): NetworkResponse<ReadQuizResponse, Error>

    suspend fun submitQuiz(id: String, answer: String): NetworkResponse<ChangeAttributeResponse, Error>

    fun fetchGameRewards(request: GameRewardsRequest): MediatorLiveData<Resource<GameRewardsResponse>>
}
