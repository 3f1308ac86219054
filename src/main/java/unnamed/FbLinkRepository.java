/*
 * Creates a non-loyalty user for a phone number and Facebook id, returning a new LiveData on each
 * call. It fails at once when offline; otherwise it emits loading and sends the country's dial
 * code without "+", the Facebook id and the number. The reply falls into three cases: full
 * success, an HTTP success whose body reports another status, and an HTTP error, which goes to the
 * inherited handleErrorResponse. Transport failures go to the inherited handleFailure.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.createnonloyaltyfb.CreateNonLoyaltyFb;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** createnonloyaltyuserbyfb: the non-loyalty user of a mobile number, tied to a Facebook id. */
public class FbLinkRepository extends BaseViewModel implements FbUserRepository {
    private final UserSession userSession;
    private final UserApiService userApiService;
    private final ShellApplication application;

    public FbLinkRepository(UserSession userSession, UserApiService userApiService, ShellApplication application) {
        this.userSession = userSession;
        this.userApiService = userApiService;
        this.application = application;
    }

    @Override
    public LiveData<Resource<CreateFbUserResponse>> createNonLoyaltyFbUser(String fbProfileId, String phoneNumber) {
        MutableLiveData<Resource<CreateFbUserResponse>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(Resource.error("", new CreateFbUserResponse(
                    application.getString(R.string.network_error_title), application.getString(R.string.network_error_description))));
            return result;
        }
        result.setValue(Resource.loading(null));
        // Every "+" is removed, not only a leading one; for example, "+44" becomes "44".
        String dialCode = userSession.getCountrySettings().getCountryDetails().getDialCode().replace("+", "");
        userApiService.createNonLoyaltyFb(userSession.getCountryCode(), new CreateNonLoyaltyFb(dialCode, fbProfileId, phoneNumber))
                .enqueue(new Callback<BaseCognitoApiResponseBody>() {
                    @Override
                    public void onResponse(Call<BaseCognitoApiResponseBody> call, Response<BaseCognitoApiResponseBody> response) {
                        BaseCognitoApiResponseBody body = response.body();
                        // This 200 is the status inside the body, separate from the HTTP status
                        // that isSuccessful checks.
                        if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                            // postValue works from any thread but delivers asynchronously, so an
                            // observer sees only the latest of several quick posts.
                            result.postValue(Resource.success(new CreateFbUserResponse(body.getStatus(), body.getMessage())));
                        } else if (response.isSuccessful() && body != null) {
                            // HTTP success with a different body status: the server's message is
                            // shown under the generic error title.
                            result.postValue(Resource.error("", new CreateFbUserResponse(application.getString(R.string.error), body.getMessage())));
                        } else {
                            // Covers HTTP errors and a success with no body; the inherited handler
                            // builds the error from the response into an empty
                            // CreateFbUserResponse.
                            result.postValue(Resource.error("", handleErrorResponse(response, new CreateFbUserResponse())));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseCognitoApiResponseBody> call, Throwable t) {
                        // Every transport failure goes to the inherited handler together with the
                        // application for its strings.
                        result.postValue(Resource.error("", handleFailure(application, t, new CreateFbUserResponse())));
                    }
                });
        return result;
    }
}
