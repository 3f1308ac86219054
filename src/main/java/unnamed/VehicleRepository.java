/*
 * Sends a vehicle delete for the signed-in member and reports its progress through one LiveData,
 * which observers read via getDeleteVehicleResult. deleteVehicle sets the loading value or the
 * offline error synchronously, then the Retrofit callback posts the outcome. Every Resource
 * carries the vehicle id, so an observer can tell which delete a value belongs to when several
 * overlap on the same stream.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleDeleteRequest;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleInsertResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deletes the member's vehicles over deletevehicleinfo/mauritius/v1. Each delete posts loading,
 * then success with the deleted vehicle's id, or an error with the server's or the network's
 * message, on deleteVehicleResult.
 */
public class VehicleRepository {

    private final ShellApplication application;
    private final UserApiService apiService;
    /**
     * A single stream is shared by all deletes, so a later call replaces the value left by an
     * earlier one.
     */
    private final MutableLiveData<Event<Resource<String>>> deleteVehicleResult = new MutableLiveData<>();

    public VehicleRepository(ShellApplication application) {
        this.application = application;
        this.apiService = application.getUserApiService();
    }

    public LiveData<Event<Resource<String>>> getDeleteVehicleResult() {
        return deleteVehicleResult;
    }

    /**
     * Calls setValue before the request is sent, so it must be called on the main thread, as
     * LiveData requires for setValue.
     */
    public void deleteVehicle(final String vehicleId) {
        if (!AppUtils.isNetworkConnected()) {
            // When offline, the error is reported at once and nothing is sent, so no loading value
            // comes before it.
            deleteVehicleResult.setValue(new Event<>(Resource.error(application.getString(R.string.network_error_description), vehicleId)));
            return;
        }
        deleteVehicleResult.setValue(new Event<>(Resource.loading(vehicleId)));
        // The member's sub says whose vehicle is deleted, so a member must already be held by the
        // country holder.
        String sub = application.getCountryHolder().getMember().getSub();
        apiService.deleteVehicleInfo(new VehicleDeleteRequest(sub, vehicleId)).enqueue(new Callback<VehicleInsertResponse>() {
            @Override
            public void onResponse(Call<VehicleInsertResponse> call, Response<VehicleInsertResponse> response) {
                VehicleInsertResponse body = response.body();
                // As for insert, a reply counts only with the body's status code 200.
                if (response.isSuccessful() && body != null && body.getStatusCode() != null && body.getStatusCode() == 200) {
                    deleteVehicleResult.postValue(new Event<>(Resource.success(vehicleId)));
                } else {
                    // Prefers the server's message from the body; without a body it falls back to
                    // the HTTP reason phrase.
                    deleteVehicleResult.postValue(new Event<>(Resource.error(body != null ? body.getMessage() : response.message(), vehicleId)));
                }
            }

            @Override
            public void onFailure(Call<VehicleInsertResponse> call, Throwable t) {
                // An IOException means no reply was received, so the user sees the same network
                // text as when offline; other failures show the throwable's own message.
                String message = t instanceof IOException ? application.getString(R.string.network_error_description) : t.getMessage();
                deleteVehicleResult.postValue(new Event<>(Resource.error(message, vehicleId)));
            }
        });
    }
}
