/*
 * The three suspend calls each build a request body from the fixed country code and context plus
 * the source's current card number, send it to the notifications service for the source's country,
 * and return its NetworkResponse unchanged. Game rewards instead use a Retrofit callback on the
 * points service and report through LiveData. The same instance also serves as the
 * ViewModelProvider.Factory and hands itself to each NotificationViewModel it creates.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.remote.NetworkResponse
import com.cynovia.loyaltyapp.mauritius.modules.notification.data.GameRewardsRequest
import com.cynovia.loyaltyapp.mauritius.modules.notification.data.GameRewardsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The notification requests over the source's services, each sent for the member's card; it is
 * also the factory of the inbox's NotificationViewModel.
 */
class NotificationRepository(private val source: NotificationLocalSource) : NotificationUseCase,
    ViewModelProvider.Factory {

    /**
     * Builds its own source from the context, whose application must be a ShellApplication.
     */
    constructor(context: Context) : this(NotificationLocalSource(context))

    override suspend fun getNotifications(): NetworkResponse<NotificationResponse, Error> =
        source.notificationApi.getNotificationDetails(
            source.country, NotificationRequest(COUNTRY_CODE, CONTEXT, source.cardNumber)
        )

    override suspend fun setReadFlag(id: String, status: String): NetworkResponse<ReadQuizResponse, Error> =
        source.notificationApi.setReadNotificationFlag(
            source.country, NotificationRequest(COUNTRY_CODE, CONTEXT, source.cardNumber, id, status)
        )

    override suspend fun submitQuiz(id: String, answer: String): NetworkResponse<ChangeAttributeResponse, Error> =
        source.notificationApi.submitQuiz(
            source.country, QuizAnswerRequest(COUNTRY_CODE, CONTEXT, source.cardNumber, id, answer)
        )

    override fun fetchGameRewards(request: GameRewardsRequest): MediatorLiveData<Resource<GameRewardsResponse>> {
        val result = MediatorLiveData<Resource<GameRewardsResponse>>()
        // This value is set synchronously, so the LiveData is already loading before the request
        // is queued. setValue requires the main thread, so this method must be called there.
        result.value = Resource.loading(null)
        source.pointsApi.getGameRewardsDetails(request).enqueue(object : Callback<GameRewardsResponse> {
            override fun onResponse(call: Call<GameRewardsResponse>, response: Response<GameRewardsResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // postValue works from any thread, whichever thread the callback runs on.
                    result.postValue(Resource.success(body))
                } else {
                    // A reply that is not 2xx, or a 2xx reply with an empty body, becomes an error
                    // carrying the HTTP status message.
                    result.postValue(Resource.error(response.message(), body))
                }
            }

            override fun onFailure(call: Call<GameRewardsResponse>, t: Throwable) {
                result.postValue(Resource.error(t.message, null))
            }
        })
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NotificationViewModel(this) as T

    companion object {
        private const val COUNTRY_CODE = "MUS"
        private const val CONTEXT = "APPIBM"
    }
}
