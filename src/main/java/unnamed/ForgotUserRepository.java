/*
 * Runs the network calls of the code screen and publishes each outcome as an Event wrapped in a
 * Resource. getUsername calls the user API directly and moves loginResult through loading to
 * success or error, saving the recovered username on success. validateOtp and deleteAccount
 * instead forward LiveData returned by the account manager through a MediatorLiveData. Each call
 * swaps the forwarded source, so observers keep one stable holder across calls. All three holders
 * are created once and returned by the getters.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername.ForgotUserTwoApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername.GetUserReq;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.validateotp.ValidateOtpRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.validateotp.ValidateOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The code screen's calls: recovering the username with the code (getusername/{country}/v1), and,
 * when deleting the account, checking the code (checkotp) and deleting (deluser) through the
 * account manager. Each kind of result has one holder the screen observes.
 */
public class ForgotUserRepository extends BaseViewModel {
    private final ShellApplication application;
    /**
     * Written with setValue before the request and with postValue from the Retrofit callbacks.
     */
    private final MutableLiveData<Event<Resource<LoginResponse>>> loginResult = new MutableLiveData<>();
    private final MediatorLiveData<Event<Resource<ValidateOtpResponse>>> validateOtpResult = new MediatorLiveData<>();
    private final MediatorLiveData<Event<Resource<DeleteAccountResponse>>> deleteAccountResult = new MediatorLiveData<>();
    /**
     * The account manager's live result of the latest validateOtp call, kept so the next call can
     * detach it.
     */
    private LiveData<Event<Resource<ValidateOtpResponse>>> validateOtpSource;
    private LiveData<Event<Resource<DeleteAccountResponse>>> deleteAccountSource;

    public ForgotUserRepository(ShellApplication application) {
        this.application = application;
    }

    public void getUsername(String code, String countryCode, String phoneNumber) {
        // With no network no request is made, and the error carries the network error title and
        // description as a LoginResponse.
        if (!AppUtils.isNetworkConnected()) {
            loginResult.setValue(new Event<>(Resource.error("", new LoginResponse(
                    application.getString(R.string.network_error_title), application.getString(R.string.network_error_description)))));
            return;
        }
        // Loading is set synchronously, so observers see it before the callback posts the outcome.
        loginResult.setValue(new Event<>(Resource.loading(null)));
        application.getUserApiService().forgotUserGetUsername(application.getCountryHolder().getCountryCode(),
                new GetUserReq(code, countryCode, phoneNumber))
                .enqueue(new Callback<ForgotUserTwoApiResponse>() {
                    @Override
                    public void onResponse(Call<ForgotUserTwoApiResponse> call, Response<ForgotUserTwoApiResponse> response) {
                        ForgotUserTwoApiResponse body = response.body();
                        // Success needs all three: an HTTP 2xx, a parsed body, and a statusCode of
                        // 200 inside that body.
                        if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                            // The recovered username is kept as the login id, which the login form shows.
                            application.getStateHolder().saveRememberedUsername(body.getUsername());
                            loginResult.postValue(new Event<>(Resource.success(new LoginResponse("Success", body.getMessage()))));
                        } else if (response.isSuccessful() && body != null) {
                            loginResult.postValue(new Event<>(Resource.error("", new LoginResponse(
                                    application.getString(R.string.error), body.getMessage()))));
                        } else {
                            // With no body or a non-2xx code, handleErrorResponse builds the
                            // LoginResponse from the raw response.
                            loginResult.postValue(new Event<>(Resource.error("", handleErrorResponse(response, new LoginResponse(false)))));
                        }
                    }

                    @Override
                    public void onFailure(Call<ForgotUserTwoApiResponse> call, Throwable t) {
                        // Network or conversion failures arrive here instead of onResponse, and
                        // handleFailure turns the throwable into a LoginResponse.
                        loginResult.postValue(new Event<>(Resource.error("", handleFailure(application, t, new LoginResponse(false)))));
                    }
                });
    }

    public void validateOtp(String countryCode, String phoneNumber, String code) {
        // Detaching the previous source keeps an older call's late result from reaching
        // validateOtpResult after a new call has started.
        if (validateOtpSource != null) {
            validateOtpResult.removeSource(validateOtpSource);
        }
        validateOtpSource = application.getAccountManager().validateOtp(new ValidateOtpRequest(countryCode, phoneNumber, code));
        // Each value of the source is copied into the mediator unchanged.
        validateOtpResult.addSource(validateOtpSource, validateOtpResult::setValue);
    }

    public void deleteAccount(DeleteAccountRequestBody body) {
        // Same swap as validateOtp, applied to the deletion result.
        if (deleteAccountSource != null) {
            deleteAccountResult.removeSource(deleteAccountSource);
        }
        deleteAccountSource = application.getAccountManager().deleteAccount(body);
        deleteAccountResult.addSource(deleteAccountSource, deleteAccountResult::setValue);
    }

    public LiveData<Event<Resource<LoginResponse>>> getLoginResult() {
        return loginResult;
    }

    public LiveData<Event<Resource<ValidateOtpResponse>>> getValidateOtpResult() {
        return validateOtpResult;
    }

    public LiveData<Event<Resource<DeleteAccountResponse>>> getDeleteAccountResult() {
        return deleteAccountResult;
    }
}
