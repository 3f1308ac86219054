package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.StationLocator;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.ClosestNResponse;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Station-locator repository over the station-locator ApiService (ShellApplication.getStationLocator).
 * fetchClosestN asks GET stations/ for the stations near the given query (latitude, longitude,
 * radius and filters). The along-route search the station locator also calls (fetchAlongRoute)
 * belongs to the station-locator work and is not written yet.
 */
public class StationRepository {
    private final Context context;
    private final ApiService apiService;

    public StationRepository(Context context, ApiService apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /**
     * Posts loading, then the stations as a ClosestNResponse, or an error with a title and
     * description.
     */
    public LiveData<Event<Resource<ClosestNResponse>>> fetchClosestN(Map<String, String> parameters) {
        final MutableLiveData<Event<Resource<ClosestNResponse>>> result = new MutableLiveData<>();
        result.setValue(new Event<>(Resource.loading(null)));
        apiService.getClosest35(parameters).enqueue(new Callback<StationLocator>() {
            @Override
            public void onResponse(Call<StationLocator> call, Response<StationLocator> response) {
                StationLocator stations = response.body();
                if (response.isSuccessful() && stations != null) {
                    result.postValue(new Event<>(Resource.success(new ClosestNResponse(stations))));
                } else {
                    result.postValue(new Event<>(Resource.error(response.message(),
                            new ClosestNResponse(String.valueOf(response.code()), response.message()))));
                }
            }

            @Override
            public void onFailure(Call<StationLocator> call, Throwable t) {
                ClosestNResponse error = t instanceof IOException
                        ? new ClosestNResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description))
                        : new ClosestNResponse(t.getMessage(), t.getMessage());
                result.postValue(new Event<>(Resource.error(error.getDescription(), error)));
            }
        });
        return result;
    }
}
