/*
 * Turns each requestVehicleList call into a VehicleGetRequest posted on requestTrigger. switchMap
 * maps each request to a fresh LiveData built by loadVehicleList, so vehicleList only carries
 * results for the latest request. loadVehicleList checks connectivity first. Offline, it sets a
 * network error at once; otherwise it posts a loading state and enqueues a Retrofit call whose
 * callbacks post success or error. Transport failures get their texts from applyErrorToResponse.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse
import com.cynovia.loyaltyapp.mauritius.model.Event
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleListResponse
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleGetRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * Loads vehicle lists from the API.
 */
class VehicleListViewModel(app: ShellApplication) {
    /**
     * Assigned in init from the application and used by loadVehicleList to create each vehicle
     * list call.
     */
    private var apiService: UserApiService
    /*
        vehicleListLiveData holds the latest response. It follows "requestTrigger", which is
        updated every time requestVehicleList() is called
     */
    private var vehicleListLiveData: LiveData<Event<Resource<VehicleListResponse>>> = MutableLiveData()

    /**
     * The getter reads the field each time, so callers get the switchMap result that init assigns,
     * not the initial placeholder.
     */
    val vehicleList: LiveData<Event<Resource<VehicleListResponse>>>
        get() = vehicleListLiveData

    private val emptyLiveData: MutableLiveData<Event<Resource<VehicleListResponse>>> = MutableLiveData()

    /**
     * Each value posted here makes switchMap drop the previous load's LiveData and start a new
     * one.
     */
    private val requestTrigger = MutableLiveData<VehicleGetRequest>()
    /**
     * The application itself, used for string resources inside async callbacks that outlive any
     * screen.
     */
    private val context: Context = app
    init {
        apiService = app.userApiService
        // switchMap only runs loadVehicleList while vehicleList has an active observer. A newer
        // request stops the older load's values from reaching vehicleList.
        vehicleListLiveData = requestTrigger.switchMap { input ->
            loadVehicleList(input)
        }
    }

    /**
     * Posts a request for the current user's vehicle list, which starts a new load.
     */
    fun requestVehicleList() {
        // postValue delivers on the main thread later, so several calls before delivery collapse
        // into only the last request.
        requestTrigger.postValue(VehicleGetRequest(ShellApplication.getInstance().countryHolder.member.sub))
    }

    /**
     * Fills [responseForUI] with the network error texts for an [IOException],
     * otherwise with the message of [t].
     */
    private fun applyErrorToResponse(
        context: Context,
        t: Throwable,
        responseForUI: BaseResponse
    ): BaseResponse {
        // An IOException releases application resources and uses the fixed network error texts.
        // Any other throwable uses its message.
        if (t is IOException) {
            (context.applicationContext as ShellApplication).releaseResources()
            responseForUI.title = context.getString(R.string.network_error_title)
            responseForUI.description = context.getString(R.string.network_error_description)
        } else {
            // With no message, title and description both fall back to the generic error string.
            responseForUI.title = t.message ?: context.getString(R.string.somethingErrMsg)
            responseForUI.description = t.message ?: context.getString(R.string.somethingErrMsg)
        }
        return responseForUI
    }

    /**
     * Method which triggers API call to load vehicle list with provided request.
     *
     * If there is no internet connection, no API call will be triggered
     * @param vehicleGetRequest
     *
     * @return a live data holding the network error if there is no internet connection,
     * otherwise the loading state followed by the response from the server
     */
    private fun loadVehicleList(vehicleGetRequest: VehicleGetRequest): LiveData<Event<Resource<VehicleListResponse>>> {
        // A new LiveData per request keeps one call's results from mixing with another's.
        val vehicleLiveData: MutableLiveData<Event<Resource<VehicleListResponse>>> = MutableLiveData()
        // Offline, the value is set synchronously with an empty message, and the error texts
        // travel inside the response object.
        if (!AppUtils.isNetworkConnected()) {
            vehicleLiveData.value = Event(
                Resource.error(
                    "",
                    VehicleListResponse(
                        context.getString(R.string.network_error_title),
                        context.getString(R.string.network_error_description)
                    )
                )
            )
        } else {
            // Loading is posted before the call is enqueued, so observers see it before any
            // result.
            vehicleLiveData.postValue(Event(Resource.loading<VehicleListResponse>(null)))
            val apiCall = apiService.getVehicleList(vehicleGetRequest)
            apiCall.enqueue(object : Callback<VehicleListResponse> {
                override fun onFailure(
                    call: Call<VehicleListResponse>,
                    t: Throwable
                ) {
                    val response =
                        applyErrorToResponse(context, t, BaseResponse())
                    // Only the description becomes the error message, and no response data is
                    // attached.
                    vehicleLiveData.postValue(
                        Event(
                            Resource.error<VehicleListResponse>(
                                response.description,
                                null
                            )
                        )
                    )
                }

                override fun onResponse(
                    call: Call<VehicleListResponse>,
                    response: Response<VehicleListResponse>
                ) {
                    // Success requires an HTTP 2xx and a body statusCode of exactly 200. For
                    // example, HTTP 200 with statusCode 401 takes the error branch.
                    if (response.isSuccessful && response.body()?.statusCode != null && response.body()?.statusCode == 200) {
                        vehicleLiveData.postValue(Event(Resource.success(response.body())))
                    } else {
                        // A non-null body is kept as error data so observers can read the server's
                        // fields. Otherwise the data is null.
                        if (response.body() != null) {
                            vehicleLiveData.postValue(
                                Event(
                                    Resource.error<VehicleListResponse>(
                                        ShellApplication.getInstance().getString(R.string.somethingErrMsg),
                                        response.body()
                                    )
                                )
                            )
                        } else {
                            vehicleLiveData.postValue(
                                Event(
                                    Resource.error<VehicleListResponse>(
                                        ShellApplication.getInstance().getString(R.string.somethingErrMsg),
                                        null
                                    )
                                )
                            )
                        }
                    }
                }
            })
        }
        // Returned before the callbacks fire, and switchMap forwards its later values.
        return vehicleLiveData
    }
}
