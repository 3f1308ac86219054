/*
 * Each getProfessions call returns a new LiveData for one request: an offline shortcut, then
 * loading, then success or error once the Retrofit callback answers. Error details come from
 * handleErrorResponse and handleFailure, inherited from BaseViewModel, which fill a fresh
 * ProfessionResponse.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.professions.ProfessionAPIResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.professions.ProfessionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The professions the loyalty API offers (GET professions). */
public class ProfessionRepository extends BaseViewModel {

    private final ShellApplication application;

    public ProfessionRepository(ShellApplication application) {
        this.application = application;
    }

    /**
     * Nothing is cached, so every call sends a new request, and callers must observe the LiveData
     * it returns.
     */
    public LiveData<Resource<ProfessionResponse>> getProfessions() {
        MutableLiveData<Resource<ProfessionResponse>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            // Every error resource here has an empty message; the text sits in the
            // ProfessionResponse title and description.
            result.setValue(Resource.error("", new ProfessionResponse(application.getString(R.string.network_error_title),
                    application.getString(R.string.network_error_description))));
            return result;
        }
        // setValue here needs the main thread, while the callbacks use postValue, which works from
        // any thread.
        result.setValue(Resource.loading(null));
        application.getMainApiService().getProfessions().enqueue(new Callback<ProfessionAPIResponse>() {
            @Override
            public void onResponse(Call<ProfessionAPIResponse> call, Response<ProfessionAPIResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.postValue(Resource.success(new ProfessionResponse(response.body().getData().getProfessions())));
                } else {
                    result.postValue(Resource.error("", handleErrorResponse(response, new ProfessionResponse())));
                }
            }

            @Override
            public void onFailure(Call<ProfessionAPIResponse> call, Throwable t) {
                result.postValue(Resource.error("", handleFailure(application, t, new ProfessionResponse())));
            }
        });
        return result;
    }
}
