/*
 * Sends a vehicle insert request to the user API and reports the outcome as LiveData of
 * Event-wrapped Resource values. setRequest pushes a request into the requests LiveData. result is
 * a switchMap over requests, so while result is observed, each new request starts a fresh
 * insertVehicle call. Observers then follow only the LiveData of the latest request. insertVehicle
 * posts an error straight away when there is no network. Otherwise it sets a loading state, and
 * the Retrofit callback later posts success or an error. Failures are turned into readable
 * messages by buildErrorResponse.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.CallbackWithRetry;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleInsertRequest;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleInsertResponse;

import java.io.IOException;

public class VehicleInsertViewModel {

    private Context context;
    private final UserApiService userApiService;
    /**
     * This initial MutableLiveData is replaced in the constructor by the switchMap result.
     */
    private LiveData<Event<Resource<VehicleInsertResponse>>> result = new MutableLiveData<>();
    private MutableLiveData<VehicleInsertRequest> requests = new MutableLiveData<>();

    public VehicleInsertViewModel(ShellApplication application) {
        this.context = application;
        this.userApiService = application.getUserApiService();
        // When a new request arrives, switchMap drops the previous request's LiveData, so a late
        // reply to an older request no longer reaches result.
        this.result = Transformations.switchMap(requests, (request) -> {
            return this.onRequestChanged(request);
        });
    }

    private BaseResponse buildErrorResponse(Context context, Throwable throwable,  BaseResponse errorInfo) {
        // An IOException is treated as a connectivity failure: the application's releaseResources
        // runs and the standard network strings are used. Any other throwable supplies its message
        // as both the title and the description.
        if (throwable instanceof IOException) {
            ((ShellApplication) context.getApplicationContext()).releaseResources();
            errorInfo.setTitle(context.getString(R.string.network_error_title));
            errorInfo.setDescription(context.getString(R.string.network_error_description));
        } else {
            errorInfo.setTitle(throwable.getMessage());
            errorInfo.setDescription(throwable.getMessage());
        }

        return errorInfo;
    }

    private LiveData onRequestChanged(VehicleInsertRequest vehicleInsertRequest) {
        return insertVehicle(vehicleInsertRequest);
    }

    public LiveData<Event<Resource<VehicleInsertResponse>>> getResult() {
        return result;
    }

    public void setRequest(VehicleInsertRequest request) {
        requests.setValue(request);
    }

    public LiveData<Event<Resource<VehicleInsertResponse>>> insertVehicle(VehicleInsertRequest request) {
        MutableLiveData<Event<Resource<VehicleInsertResponse>>> liveData = new MutableLiveData();
        if (!AppUtils.isNetworkConnected()) {
            // Posted, so the error reaches observers on the main thread after this method returns.
            // It carries a response built from the network title and description strings.
            liveData.postValue(new Event(Resource.error(context.getString(R.string.network_error_title),
                    new VehicleInsertResponse(context.getString(R.string.network_error_title),
                            context.getString(R.string.network_error_description)))));
        } else {

            // setValue needs the main thread, so insertVehicle must be called from it; switchMap
            // calls it there.
            liveData.setValue(new Event(Resource.loading(null)));
            userApiService.addVehicleInfo(request)
                    .enqueue(new CallbackWithRetry<VehicleInsertResponse>() {

                        @Override
                        public void onResponse(retrofit2.Call<VehicleInsertResponse> call, retrofit2.Response<VehicleInsertResponse> response) {
                            // A successful HTTP response still counts as an error when the body's
                            // status code is not 200, e.g. HTTP 200 with statusCode 400 is posted
                            // as an error with the body's message.
                            if (!response.isSuccessful() || response.body().getStatusCode() != 200) {
                                VehicleInsertResponse body = response.body();
                                // For an unsuccessful HTTP response, Retrofit's body is null, so
                                // the error carries a null message and null data.
                                liveData.postValue(new Event(Resource.error(body != null ? body.getMessage() : null, body)));
                                return;
                            } else {
                                liveData.postValue(new Event(Resource.success(response.body())));
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<VehicleInsertResponse> call, Throwable throwable) {
                            // Only the built description reaches the error; the title set by
                            // buildErrorResponse is not used here.
                            BaseResponse BaseResponse = buildErrorResponse(context, throwable, new BaseResponse());
                            liveData.postValue(new Event(Resource.error(BaseResponse.getDescription(), null)));
                        }
                    });
        }

        // Returned immediately; the values arrive later through the callbacks.
        return liveData;
    }
}
