/*
 * Posts the vehicle-brand lookup's outcome to a new LiveData of one-shot events on each loadBrands
 * call. With no network it posts an error at once; otherwise it posts loading and then, from the
 * Retrofit callback, success or error. Each call's LiveData is its own, so observers of an earlier
 * call see nothing from later ones.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.VehicleBrandResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the vehicle brands over vehiclebrand/mauritius/v1: loading, then the brands, or an error
 * with a title and description.
 */
public class VehicleBrandRepository {

    private final ShellApplication application;
    private final UserApiService apiService;

    public VehicleBrandRepository(ShellApplication application) {
        this.application = application;
        this.apiService = application.getUserApiService();
    }

    public LiveData<Event<Resource<VehicleBrandResponse>>> loadBrands() {
        final MutableLiveData<Event<Resource<VehicleBrandResponse>>> result = new MutableLiveData<>();
        // Returns before any request, so the offline case never posts loading, and its error
        // message is the title string.
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(new Event<>(Resource.error(application.getString(R.string.network_error_title),
                    new VehicleBrandResponse(application.getString(R.string.network_error_title), application.getString(R.string.network_error_description)))));
            return result;
        }
        // setValue must run on the main thread, so loadBrands must be called there; the callbacks
        // below also call it.
        result.setValue(new Event<>(Resource.loading(null)));
        apiService.getVehicleBrand().enqueue(new Callback<VehicleBrandResponse>() {
            @Override
            public void onResponse(Call<VehicleBrandResponse> call, Response<VehicleBrandResponse> response) {
                VehicleBrandResponse body = response.body();
                // A 2xx reply with no body or a null brand list is treated as an error, whose
                // title and description are both the HTTP status message.
                if (response.isSuccessful() && body != null && body.getBrandList() != null) {
                    result.setValue(new Event<>(Resource.success(body)));
                } else {
                    String message = response.message();
                    result.setValue(new Event<>(Resource.error(message, new VehicleBrandResponse(message, message))));
                }
            }

            @Override
            public void onFailure(Call<VehicleBrandResponse> call, Throwable t) {
                // An IOException such as no connection or a timeout gets the network strings. Any
                // other throwable uses its message, which String.valueOf turns into "null" when
                // there is none.
                VehicleBrandResponse error = t instanceof IOException
                        ? new VehicleBrandResponse(application.getString(R.string.network_error_title), application.getString(R.string.network_error_description))
                        : new VehicleBrandResponse(String.valueOf(t.getMessage()), String.valueOf(t.getMessage()));
                // Unlike the offline branch, this error's message is the description.
                result.setValue(new Event<>(Resource.error(error.getDescription(), error)));
            }
        });
        return result;
    }
}
