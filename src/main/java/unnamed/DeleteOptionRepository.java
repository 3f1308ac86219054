/*
 * Loads the delete-account reasons on each call and reports them through a new LiveData. Without a
 * network it gives an error right away. Otherwise it reports loading, then success or an error
 * when the request ends. Every error carries a reply object with a title and description for the
 * screen.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.DeleteUserOptionResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.GenericContentRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reasons offered for deleting an account, from the generic content of the user API
 * (getgenericcontent/mauritius/v1, view "Delete_Account").
 */
public class DeleteOptionRepository extends BaseViewModel {
    private final ShellApplication application;

    public DeleteOptionRepository(ShellApplication application) {
        this.application = application;
    }

    public LiveData<Event<Resource<DeleteUserOptionResponse>>> getDeleteOptions() {
        MutableLiveData<Event<Resource<DeleteUserOptionResponse>>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            // Because this uses setValue, getDeleteOptions must be called on the main thread; the
            // observer then sees this error as the first value.
            result.setValue(new Event<>(Resource.error("", new DeleteUserOptionResponse(
                    application.getString(R.string.network_error_title), application.getString(R.string.network_error_description)))));
            return result;
        }
        result.setValue(new Event<>(Resource.loading(null)));
        application.getUserApiService().getDeletUserReason(new GenericContentRequest("Delete_Account", "Mauritius"))
                .enqueue(new Callback<DeleteUserOptionResponse>() {
                    @Override
                    public void onResponse(Call<DeleteUserOptionResponse> call, Response<DeleteUserOptionResponse> response) {
                        DeleteUserOptionResponse body = response.body();
                        // Success needs both an HTTP success and a body whose own status code is
                        // 200. An HTTP success with any other status code, or with no body, falls
                        // to the generic error below.
                        if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                            result.postValue(new Event<>(Resource.success(body)));
                        } else if (response.isSuccessful()) {
                            result.postValue(new Event<>(Resource.error("", new DeleteUserOptionResponse(
                                    application.getString(R.string.error), application.getString(R.string.somethingErrMsg)))));
                        } else {
                            // A reply that is not an HTTP success goes to the inherited
                            // handleErrorResponse together with an empty reply object.
                            result.postValue(new Event<>(Resource.error("", handleErrorResponse(response, new DeleteUserOptionResponse()))));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteUserOptionResponse> call, Throwable t) {
                        // A transport failure goes to the inherited handleFailure together with
                        // the application and an empty reply object.
                        result.postValue(new Event<>(Resource.error("", handleFailure(application, t, new DeleteUserOptionResponse()))));
                    }
                });
        // Returned while the request is still pending; later states arrive through the callback.
        return result;
    }
}
