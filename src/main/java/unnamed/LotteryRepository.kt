/*
 * Fetches lottery generic content and lottery history over Retrofit and exposes each result as a
 * LiveData of Event-wrapped Resource values. Each public method builds a fresh MutableLiveData.
 * When AppUtils reports no connection it posts a network error at once; otherwise it sets a
 * loading state and then enqueues the call with a callback bound to that LiveData. The inner
 * callbacks turn transport failures, non-2xx codes, null bodies and body status fields into one
 * success or error Resource. The history callback also maps an exception sqlcode through
 * ErrorMessageMapper, which can trigger the application's retry event or leave the stream without
 * a final event.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import com.amplifyframework.core.R as AmplifyR
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse
import com.cynovia.loyaltyapp.mauritius.model.Event
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.GenericLotteryContentRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.ShellLotteryGenericResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryData
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryHistoryApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryHistoryResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import timber.log.Timber
import androidx.lifecycle.MutableLiveData

class LotteryRepository(app: ShellApplication) {
    /**
     * Kept as a field so the inner callbacks can reach string resources and the retry event after
     * construction.
     */
    private  val application : ShellApplication = app
    /**
     * Both service references are read once at construction and are nullable. With a null service
     * no call is enqueued and the LiveData keeps its loading event.
     */
    private val apiService = application.mainApiService
    private val userApiService = application.userApiService
    private val sessionStore = application.countryHolder

    /**
     * Writes title and description into responseForUI and returns the same object. IOException
     * gets the localized network strings. Any other throwable uses its message for both fields,
     * or the generic error text if that message is null.
     */
    private fun fillErrorResponse(context: Context, t: Throwable,
                                  responseForUI: BaseResponse): BaseResponse {
        when (t) {
            is IOException -> {
                responseForUI.title=context.getString(R.string.network_error_title)
                responseForUI.description=(context.getString(R.string.network_error_description))
            }
            else -> {
                responseForUI.title=(t.message ?: context.getString(R.string.somethingErrMsg))
                responseForUI.description=(t.message ?: context.getString(R.string.somethingErrMsg))
            }
        }
        return responseForUI
    }

    /**
     * Returns right away. The outcome arrives later on the returned LiveData, so callers must
     * observe it rather than read its current value.
     */
    fun getGenericContent(): LiveData<Event<Resource<ShellLotteryGenericResponse>>> {
        val liveData = MutableLiveData<Event<Resource<ShellLotteryGenericResponse>>>()
        if (!AppUtils.isNetworkConnected()) {
            // Offline, this posted network error is the only event the LiveData receives, because
            // no request is made.
            liveData.postValue(
                Event(Resource.error("", ShellLotteryGenericResponse(application.getString(R.string.network_error_title), application.getString(R.string.network_error_description))))
            )
        } else {
            // setValue is synchronous and must run on the main thread, so the loading event is in
            // place before the request starts.
            liveData.setValue(Event(Resource.loading(null)))
            // The request body carries the fixed identifier "E_Lottery".
            val call = userApiService?.getGenericConetentForLottery(
                GenericLotteryContentRequest(
                    "E_Lottery"
                )
            )
            call?.enqueue(GenericContentCallback(liveData))
        }
        return liveData
    }

    fun getLotteryHistory(lotteryRequest: LotteryRequest): LiveData<Event<Resource<LotteryHistoryResponse>>> {
        val liveData = MutableLiveData<Event<Resource<LotteryHistoryResponse>>>()
        if (!AppUtils.isNetworkConnected()) {
            liveData.postValue(
                Event(Resource.error("", LotteryHistoryResponse(application.getString(R.string.network_error_title), application.getString(R.string.network_error_description))))
            )
        } else {
            // Same loading-then-enqueue order as getGenericContent, and the callback later
            // replaces this event.
            liveData.setValue(Event(Resource.loading(null)))

            val call = apiService?.getLotteryHistory(lotteryRequest)
            call?.enqueue(LotteryHistoryCallback(liveData))

        }
        return liveData
    }

    /**
     * Each path posts exactly one event. Every error uses the generic message, with the Amplify
     * error string as the payload title.
     */
    inner class GenericContentCallback(private val liveData: MutableLiveData<Event<Resource<ShellLotteryGenericResponse>>>): Callback<ShellLotteryGenericResponse> {
        override fun onFailure(
            call: Call<ShellLotteryGenericResponse>,
            t: Throwable
        ) {
            // Transport failures are logged, then reported with the generic text rather than the
            // throwable's own message.
            Timber.d( "API call failed: ${t.message}")
            liveData.postValue(
                Event(
                    Resource.error(
                        application.getString(R.string.somethingErrMsg),
                        ShellLotteryGenericResponse(
                            application.resources.getString(AmplifyR.string.error),
                            application.getString(R.string.somethingErrMsg)
                        )
                    )
                )
            )
        }

        override fun onResponse(
            call: Call<ShellLotteryGenericResponse>,
            response: Response<ShellLotteryGenericResponse>
        ) {
            if (response.isSuccessful) {
                response.body()?.let { shellLotteryData ->
                    if(shellLotteryData.statusCode == 200){
                        liveData.postValue(Event(Resource.success(shellLotteryData)))
                    }else{
                        liveData.postValue(Event(Resource.error(application.getString(R.string.somethingErrMsg), ShellLotteryGenericResponse(
                            application.resources.getString(AmplifyR.string.error), application.getString(R.string.somethingErrMsg)))))
                    }

                } ?:liveData.postValue(Event(Resource.error(application.getString(R.string.somethingErrMsg),
                    ShellLotteryGenericResponse(
                        application.resources.getString(AmplifyR.string.error), application.getString(R.string.somethingErrMsg)))))
            }else{
                liveData.postValue(Event(Resource.error(application.getString(R.string.somethingErrMsg), ShellLotteryGenericResponse(
                    application.resources.getString(AmplifyR.string.error), application.getString(R.string.somethingErrMsg)))))
            }
        }

    }

    /**
     * Receives LotteryHistoryApiResponse but publishes LotteryHistoryResponse, keeping only the
     * data part on success.
     */
    inner class LotteryHistoryCallback(private val liveData: MutableLiveData<Event<Resource<LotteryHistoryResponse>>>): Callback<LotteryHistoryApiResponse> {
        override fun onFailure(call: Call<LotteryHistoryApiResponse>, t: Throwable) {
            // An IOException yields the localized network description as the error message. Any
            // other throwable yields its own message, or the generic text if that is null. The
            // payload is null in both cases.
            val response = fillErrorResponse(application, t, BaseResponse())
            liveData.setValue(Event(Resource.error(response.description, null)))
        }

        override fun onResponse(
            call: Call<LotteryHistoryApiResponse>,
            response: Response<LotteryHistoryApiResponse>
        ) {
            // A non-2xx response or a null body posts a generic error.
            if (response.isSuccessful) {
                response.body()?.let {authenticateLotteryData ->
                    if ((authenticateLotteryData.status.equals("success"))) {
                        val data : LotteryData?= authenticateLotteryData.data
                        liveData.postValue(Event(Resource.success(LotteryHistoryResponse(data))))
                    }else if (authenticateLotteryData.exception != null && ErrorMessageMapper.isTokenExpired(authenticateLotteryData.exception.sqlcode)) {
                        // Nothing is posted for these error codes.
                    }else if ((authenticateLotteryData.exception != null && ErrorMessageMapper.isSessionExpired(authenticateLotteryData.exception.sqlcode))) {
                        // This branch is reached only when the token-expiry check above did not
                        // match. It fires the application's retry event and posts nothing, so this
                        // LiveData stays on loading.
                        val reSubmit = application.retryLiveEvent
                        reSubmit?.call()
                    }else if ((authenticateLotteryData.exception != null)) {
                        // Any other sqlcode maps through ErrorMessageMapper to one string
                        // resource, used both as the error message and as the payload description.
                        liveData.setValue(Event(Resource.error(application.getString(ErrorMessageMapper.getMessageRes(authenticateLotteryData.exception.sqlcode)),
                            LotteryHistoryResponse(application.resources.getString(AmplifyR.string.error), application.getString( ErrorMessageMapper.getMessageRes(authenticateLotteryData.exception.sqlcode))))))
                    }else if (authenticateLotteryData.exception == null) {
                        // A non-success status that carries no exception falls back to the generic
                        // error.
                        postGenericError()
                    }
                } ?: postGenericError()
            }else{
                postGenericError()
            }
        }

        /**
         * Builds the same generic error shape as GenericContentCallback: generic message, Amplify
         * error title and generic description.
         */
        private fun postGenericError() {
            liveData.postValue(Event(Resource.error(application.getString(R.string.somethingErrMsg),
                LotteryHistoryResponse(application.resources.getString(AmplifyR.string.error), application.getString(R.string.somethingErrMsg)))))
        }

    }

}
