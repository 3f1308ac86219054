/*
 * Sends a Facebook registration and reports its outcome through a new LiveData on each call, while
 * remembering the request for getLastRequest. Offline calls fail at once with the network strings;
 * otherwise loading is emitted and the shared replyTo callback posts the result. replyTo is static
 * and receives the result and the application as parameters, so it holds no reference to a
 * repository instance.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.register.RegisterFbRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser.RegisterUserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a Facebook sign-up (regusterfb) and keeps the last request sent.
 */
public class FbRegistrationRepository {
    private final UserSession session;
    private final UserApiService userApiService;
    private final ShellApplication application;
    /**
     * Only the most recent request is kept; each register call replaces it, and it is null until
     * the first call.
     */
    private RegisterFbRequest lastRequest;

    public FbRegistrationRepository(UserSession session, UserApiService userApiService, ShellApplication application) {
        this.session = session;
        this.userApiService = userApiService;
        this.application = application;
    }

    public RegisterFbRequest getLastRequest() {
        return lastRequest;
    }

    public LiveData<Resource<RegisterUserResponse>> register(RegisterFbRequest request) {
        MutableLiveData<Resource<RegisterUserResponse>> result = new MutableLiveData<>();
        // Stored before the network check, so a request that fails while offline still becomes the
        // last request.
        lastRequest = request;
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(Resource.error("", new RegisterUserResponse(
                    application.getString(R.string.network_error_title), application.getString(R.string.network_error_description))));
            return result;
        }
        result.setValue(Resource.loading(null));
        // The callback posts into the same result that is returned below, after loading has
        // already been set.
        userApiService.registerFbUser(session.getCountryCode(), request).enqueue(replyTo(result, application));
        return result;
    }

    /** Posts a regusterfb or linkfb reply to result: status code 200 is a success. */
    static Callback<BaseCognitoApiResponseBody> replyTo(MutableLiveData<Resource<RegisterUserResponse>> result,
                                                       ShellApplication application) {
        return new Callback<BaseCognitoApiResponseBody>() {
            @Override
            public void onResponse(Call<BaseCognitoApiResponseBody> call, Response<BaseCognitoApiResponseBody> response) {
                BaseCognitoApiResponseBody body = response.body();
                // Example: HTTP 200 with a body statusCode of 200 is a success, while HTTP 200
                // with statusCode 409, or HTTP 500, goes to the error branch.
                if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                    result.postValue(Resource.success(new RegisterUserResponse(body.getStatus(), body.getMessage())));
                } else {
                    result.postValue(Resource.error("", new RegisterUserResponse(application.getString(R.string.error),
                            body != null ? body.getMessage() : application.getString(R.string.somethingErrMsg))));
                }
            }

            @Override
            public void onFailure(Call<BaseCognitoApiResponseBody> call, Throwable t) {
                // Every throwable, I/O or not, is reported with the network strings.
                result.postValue(Resource.error("", new RegisterUserResponse(
                        application.getString(R.string.network_error_title), application.getString(R.string.network_error_description))));
            }
        };
    }
}
