/*
 * Confirms a member's mobile code against the user API and, separately, forwards sign-up's
 * non-loyalty user creation from the account manager. verifyOtp reads the number and dial code
 * from the user session at call time and returns a new LiveData that goes from loading to success
 * or error. Creation results all flow through one long-lived MediatorLiveData whose source is
 * swapped on each request. Error details come from BaseViewModel's handlers for failed responses
 * and network failures.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.confirmuser.ConfirmUserRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirms the signed-in member's mobile number with the code sent by SMS
 * (confirmuser/{country}/v1), moving the member to the new status. Each call has its own result.
 */
public class OtpRepository extends BaseViewModel implements NonLoyaltyUserRepository {
    private final UserSession userSession;
    private final UserApiService userApiService;
    private final ShellApplication application;

    public OtpRepository(UserSession userSession, UserApiService userApiService, ShellApplication application) {
        // Builds a repository without an account manager, so only verifyOtp may be used on it;
        // createNonLoyaltyUser needs the UserViewModel constructor.
        this(userSession, userApiService, application, null);
    }

    private OtpRepository(UserSession userSession, UserApiService userApiService, ShellApplication application, UserViewModel accountManager) {
        this.userSession = userSession;
        this.userApiService = userApiService;
        this.application = application;
        this.accountManager = accountManager;
    }

    /** Sign-up's non-loyalty user creation, through the account manager. */
    private final UserViewModel accountManager;
    /**
     * Lives as long as the repository, so observers keep one stream across requests.
     */
    private final MediatorLiveData<Resource<NonLoyaltyUserResponse>> createNonLoyaltyUserResult = new MediatorLiveData<>();
    private LiveData<Resource<NonLoyaltyUserResponse>> createSource;

    public OtpRepository(UserViewModel accountManager) {
        // Takes the session from the account manager's preferences, and the API service and
        // application from the ShellApplication singleton.
        this(accountManager.getPreferences(), ShellApplication.getInstance().getUserApiService(), ShellApplication.getInstance(), accountManager);
    }

    @Override
    public void createNonLoyaltyUser(String countryCode, String phoneNumber) {
        // Dropping the old source first means only the newest request feeds the result. Otherwise
        // a late emission from an earlier request could still overwrite it.
        if (createSource != null) createNonLoyaltyUserResult.removeSource(createSource);
        createSource = accountManager.createNonLoyaltyUser(countryCode, phoneNumber);
        createNonLoyaltyUserResult.addSource(createSource, createNonLoyaltyUserResult::setValue);
    }

    @Override
    public LiveData<Resource<NonLoyaltyUserResponse>> getCreateNonLoyaltyUserResult() {
        return createNonLoyaltyUserResult;
    }

    public LiveData<Resource<StatusResponse>> verifyOtp(String code, String status) {
        MutableLiveData<Resource<StatusResponse>> result = new MutableLiveData<>();
        // With no network the error is set synchronously and no request is made. Because of
        // setValue here and below, verifyOtp must be called on the main thread.
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(Resource.error("", new StatusResponse(
                    application.getString(R.string.network_error_title), application.getString(R.string.network_error_description))));
            return result;
        }
        result.setValue(Resource.loading(null));
        Member member = userSession.getMember();
        // The API takes the dial code without its plus, so "+44" becomes "44".
        String dialCode = userSession.getCountrySettings().getCountryDetails().getDialCode().replace("+", "");
        // When the session holds no member, an empty mobile number is sent rather than failing
        // here.
        userApiService.confirmUser(userSession.getCountryCode(),
                new ConfirmUserRequestBody(dialCode, member == null ? "" : member.getMobilenumber(), code, status))
                .enqueue(new Callback<BaseCognitoApiResponseBody>() {
                    @Override
                    public void onResponse(Call<BaseCognitoApiResponseBody> call, Response<BaseCognitoApiResponseBody> response) {
                        BaseCognitoApiResponseBody body = response.body();
                        // A 2xx reply still carries its own status code: only a body with 200
                        // counts as success, and the success takes the body's status and message.
                        if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                            result.postValue(Resource.success(new StatusResponse(body.getStatus(), body.getMessage())));
                        } else if (response.isSuccessful() && body != null) {
                            // A 2xx reply whose body code is not 200 shows the generic error title
                            // with the server's message.
                            result.postValue(Resource.error("", new StatusResponse(application.getString(R.string.error), body.getMessage())));
                        } else {
                            // Non-2xx replies, and 2xx replies without a body, go to
                            // handleErrorResponse to fill the StatusResponse.
                            result.postValue(Resource.error("", handleErrorResponse(response, new StatusResponse())));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseCognitoApiResponseBody> call, Throwable t) {
                        // Transport failures reach onFailure and are turned into a StatusResponse
                        // by handleFailure.
                        result.postValue(Resource.error("", handleFailure(application, t, new StatusResponse())));
                    }
                });
        // The LiveData is returned before the reply arrives; callers observe it for the loading,
        // success or error value.
        return result;
    }
}
