/*
 * getCities fetches the city list and reports it through a new LiveData on each call. Without a
 * network it gives an error right away. Otherwise it reports loading, then success or an error
 * from the request's callback. The reply's city objects are flattened into plain names before the
 * view models see them.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.CitiesAPIResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.CityName;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The application's data access handed to the profile forms' view models.
 */
public class Dispatcher {

    private final ShellApplication application;

    public Dispatcher(ShellApplication application) {
        this.application = application;
    }

    /** The city names of CitiesList.php, for the profile forms' city choice. */
    public LiveData<Resource<CityResponse>> getCities() {
        MutableLiveData<Resource<CityResponse>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            // Because this uses setValue, getCities must be called on the main thread.
            result.setValue(Resource.error("", new CityResponse(application.getString(R.string.network_error_title),
                    application.getString(R.string.network_error_description))));
            return result;
        }
        result.setValue(Resource.loading(null));
        application.getMainApiService().fetchCities().enqueue(new Callback<CitiesAPIResponse>() {
            @Override
            public void onResponse(Call<CitiesAPIResponse> call, Response<CitiesAPIResponse> response) {
                // Any HTTP success with a body counts; unlike the delete-options call, no status
                // code inside the body is checked.
                if (response.isSuccessful() && response.body() != null) {
                    List<String> cities = new ArrayList<>();
                    // Keeps the reply's order, and duplicate names are kept as they are.
                    for (CityName city : response.body().getData().getCities()) cities.add(city.getCity());
                    result.postValue(Resource.success(new CityResponse(cities)));
                } else {
                    // A failed HTTP reply and an empty body get the same generic message; the
                    // server's error body is not read.
                    result.postValue(Resource.error("", new CityResponse(application.getString(R.string.error),
                            application.getString(R.string.somethingErrMsg))));
                }
            }

            @Override
            public void onFailure(Call<CitiesAPIResponse> call, Throwable t) {
                // Every transport failure is reported as a network error, whatever the throwable
                // was.
                result.postValue(Resource.error("", new CityResponse(application.getString(R.string.network_error_title),
                        application.getString(R.string.network_error_description))));
            }
        });
        return result;
    }
}
