/*
 * Brand ids go through a switchMap, so each requestModels makes loadModels build a new LiveData
 * for that one request. loadModels checks connectivity, sets loading, then enqueues the Retrofit
 * call, and its callback sets success or error on that same LiveData. Every value is wrapped in an
 * Event. Offline and failure paths build the error details from string resources, while server
 * errors reuse the reply's message.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.VehicleModelApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.VehicleModelRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.VehicleModelResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The vehicle models of a brand, over vehiclemodel/mauritius/v1. Each requestModels(brandId)
 * starts a load, and vehicleModelsEvent follows the latest one: loading, then the models, or an
 * error with a title and description.
 */
public class ProductRepository {

    private final ShellApplication application;
    private final UserApiService apiService;
    private final MutableLiveData<String> brandRequest = new MutableLiveData<>();
    private final LiveData<Event<Resource<VehicleModelResponse>>> vehicleModelsEvent;

    public ProductRepository(ShellApplication application) {
        this.application = application;
        this.apiService = application.getUserApiService();
        // switchMap calls loadModels only while vehicleModelsEvent has an active observer, because
        // the mediator watches brandRequest only while active, so without an observer no request
        // is sent.
        this.vehicleModelsEvent = Transformations.switchMap(brandRequest, this::loadModels);
    }

    public LiveData<Event<Resource<VehicleModelResponse>>> getVehicleModelsEvent() {
        return vehicleModelsEvent;
    }

    public void requestModels(String brandId) {
        // setValue needs the main thread. Asking again for the same brand id still starts a new
        // load, since setValue always dispatches and loadModels returns a new LiveData each time.
        brandRequest.setValue(brandId);
    }

    private LiveData<Event<Resource<VehicleModelResponse>>> loadModels(String brandId) {
        final MutableLiveData<Event<Resource<VehicleModelResponse>>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            // Offline, no call is made, and the network title serves as both the resource message
            // and the response title.
            result.setValue(new Event<>(Resource.error(application.getString(R.string.network_error_title),
                    new VehicleModelResponse(application.getString(R.string.network_error_title), application.getString(R.string.network_error_description)))));
            return result;
        }
        result.setValue(new Event<>(Resource.loading(null)));
        apiService.getVehicleModelList(new VehicleModelRequestBody(brandId)).enqueue(new Callback<VehicleModelApiResponse>() {
            @Override
            public void onResponse(Call<VehicleModelApiResponse> call, Response<VehicleModelApiResponse> response) {
                VehicleModelApiResponse body = response.body();
                // A 2xx HTTP reply still counts as an error unless the body's own status code is
                // also 200.
                if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                    result.setValue(new Event<>(Resource.success(new VehicleModelResponse(body.getModelList()))));
                } else {
                    // The body's message is preferred and the HTTP reason phrase is the fallback;
                    // the same text fills the title and the description.
                    String message = body != null ? body.getMessage() : response.message();
                    result.setValue(new Event<>(Resource.error(message, new VehicleModelResponse(message, message))));
                }
            }

            @Override
            public void onFailure(Call<VehicleModelApiResponse> call, Throwable t) {
                // An IOException, such as a lost connection or a timeout, gets the offline texts.
                // Any other throwable shows its message, and String.valueOf turns a null message
                // into "null".
                VehicleModelResponse error = t instanceof IOException
                        ? new VehicleModelResponse(application.getString(R.string.network_error_title), application.getString(R.string.network_error_description))
                        : new VehicleModelResponse(String.valueOf(t.getMessage()), String.valueOf(t.getMessage()));
                // Here the resource message is the description, while the offline branch uses the
                // title.
                result.setValue(new Event<>(Resource.error(error.getDescription(), error)));
            }
        });
        return result;
    }
}
