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
 * The vehicle models of a brand (vehiclemodel/mauritius/v1). requestVehicleModels starts a call;
 * vehicleModelsEvent follows the latest one (loading, then the models or an error).
 */
public class ProductRepository {

    private final ShellApplication application;
    private final UserApiService apiService;
    private final MutableLiveData<String> brandRequest = new MutableLiveData<>();
    private final LiveData<Event<Resource<VehicleModelResponse>>> vehicleModelsEvent;

    public ProductRepository(ShellApplication application) {
        this.application = application;
        this.apiService = application.getUserApiService();
        vehicleModelsEvent = Transformations.switchMap(brandRequest, this::loadVehicleModels);
    }

    public LiveData<Event<Resource<VehicleModelResponse>>> getVehicleModelsEvent() {
        return vehicleModelsEvent;
    }

    public void requestVehicleModels(String vehicleBrandId) {
        brandRequest.setValue(vehicleBrandId);
    }

    private LiveData<Event<Resource<VehicleModelResponse>>> loadVehicleModels(String vehicleBrandId) {
        final MutableLiveData<Event<Resource<VehicleModelResponse>>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(new Event<>(Resource.error(application.getString(R.string.network_error_title),
                    new VehicleModelResponse(application.getString(R.string.network_error_title),
                            application.getString(R.string.network_error_description)))));
            return result;
        }
        result.setValue(new Event<>(Resource.loading(null)));
        apiService.getVehicleModelList(new VehicleModelRequestBody(vehicleBrandId)).enqueue(new Callback<VehicleModelApiResponse>() {
            @Override
            public void onResponse(Call<VehicleModelApiResponse> call, Response<VehicleModelApiResponse> response) {
                VehicleModelApiResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                    result.postValue(new Event<>(Resource.success(new VehicleModelResponse(body.getModelList()))));
                } else {
                    postError(result, application.getString(R.string.somethingErrMsg));
                }
            }

            @Override
            public void onFailure(Call<VehicleModelApiResponse> call, Throwable t) {
                postError(result, application.getString(t instanceof IOException
                        ? R.string.network_error_description : R.string.somethingErrMsg));
            }
        });
        return result;
    }

    private void postError(MutableLiveData<Event<Resource<VehicleModelResponse>>> result, String message) {
        result.postValue(new Event<>(Resource.error(message,
                new VehicleModelResponse(application.getString(R.string.error), message))));
    }
}
