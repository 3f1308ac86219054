/*
 * Sends the signed-in member's mobile number, with a chosen username and password, to
 * UserApiService.linkCognito and reports the outcome as a LiveData of Resource<BaseResponse>. The
 * returned LiveData is set at once: to an error when the device is offline, otherwise to loading.
 * The Retrofit callback later posts success or error. HTTP failures and thrown exceptions are
 * turned into BaseResponse values by handleErrorResponse and handleFailure, inherited from
 * BaseViewModel.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.linkcognito.LinkCognitoRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** setcognitouser: gives the signed-in member's account a username and password. */
public class LinkCognitoRepository extends BaseViewModel {
    private final UserSession userSession;
    private final UserApiService userApiService;
    private final ShellApplication application;

    public LinkCognitoRepository(UserSession userSession, UserApiService userApiService, ShellApplication application) {
        this.userSession = userSession;
        this.userApiService = userApiService;
        this.application = application;
    }

    /**
     * Must be called on the main thread, because the offline error and the loading state are set
     * with setValue before the LiveData is returned.
     */
    public LiveData<Resource<BaseResponse>> linkAccount(String username, String password) {
        MutableLiveData<Resource<BaseResponse>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(Resource.error("", new BaseResponse(
                    application.getString(R.string.network_error_title), application.getString(R.string.network_error_description))));
            return result;
        }
        result.setValue(Resource.loading(null));
        Member member = userSession.getMember();
        // The dial code is sent without its plus sign, so "+1" becomes "1".
        String dialCode = userSession.getCountrySettings().getCountryDetails().getDialCode().replace("+", "");
        // With no member in the session, the mobile number is sent as an empty string.
        userApiService.linkCognito(userSession.getCountryCode(),
                new LinkCognitoRequest(dialCode, member == null ? "" : member.getMobilenumber(), username, password))
                .enqueue(new Callback<BaseCognitoApiResponseBody>() {
                    @Override
                    public void onResponse(Call<BaseCognitoApiResponseBody> call, Response<BaseCognitoApiResponseBody> response) {
                        BaseCognitoApiResponseBody body = response.body();
                        // Success needs an HTTP success, a body, and a status code of 200 inside
                        // that body. A successful response with any other status shows the body's
                        // message under the generic error title.
                        if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                            result.postValue(Resource.success(new BaseResponse(body.getStatus(), body.getMessage())));
                        } else if (response.isSuccessful() && body != null) {
                            result.postValue(Resource.error("", new BaseResponse(application.getString(R.string.error), body.getMessage())));
                        } else {
                            result.postValue(Resource.error("", handleErrorResponse(response, new BaseResponse())));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseCognitoApiResponseBody> call, Throwable t) {
                        // Reached when no HTTP response arrives at all, such as a network error or
                        // an exception while sending or reading the call.
                        result.postValue(Resource.error("", handleFailure(application, t, new BaseResponse())));
                    }
                });
        return result;
    }
}
