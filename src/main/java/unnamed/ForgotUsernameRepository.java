/*
 * Sends the first forgot-username request and reports it through one result holder. It checks the
 * network, sets loading synchronously, and then the Retrofit callback posts success or error.
 * Before the call it stores the mobile number in the session, where ForgotUserViewModel reads it
 * back to send with the code.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername.ForgotUserOTPReq;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername.ForgotUserOneApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the user API to send the username-recovery code by SMS (forgotusername/{country}/v1) for
 * the member with this date of birth and mobile number. Each outcome reaches getResult once.
 */
public class ForgotUsernameRepository extends BaseViewModel {
    private final ShellApplication application;
    /**
     * Set synchronously for offline and loading, and posted from the callback for outcomes.
     */
    private final MutableLiveData<Event<Resource<ForgotUsernameResponse>>> result = new MutableLiveData<>();

    public ForgotUsernameRepository(ShellApplication application) {
        this.application = application;
    }

    public void requestUsername(String dob, String countryCode, String mobileNumber) {
        // When offline there is no call and no session change; the error uses the network error
        // strings.
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(new Event<>(Resource.error("", new ForgotUsernameResponse(
                    application.getString(R.string.network_error_title), application.getString(R.string.network_error_description)))));
            return;
        }
        result.setValue(new Event<>(Resource.loading(null)));
        // The number is kept in the session: the code step sends it again with the code.
        application.getCountryHolder().setCountryName(mobileNumber);
        application.getUserApiService().forgotUserSendOTP(application.getCountryHolder().getCountryCode(),
                new ForgotUserOTPReq(dob, countryCode, mobileNumber))
                .enqueue(new Callback<ForgotUserOneApiResponse>() {
                    @Override
                    public void onResponse(Call<ForgotUserOneApiResponse> call, Response<ForgotUserOneApiResponse> response) {
                        ForgotUserOneApiResponse body = response.body();
                        // Success needs an HTTP 2xx, a body, and code 200 in the body; this body
                        // reports it through getCode, where the code step's body uses
                        // getStatusCode.
                        if (response.isSuccessful() && body != null && body.getCode() == 200) {
                            result.postValue(new Event<>(Resource.success(new ForgotUsernameResponse("Success", body.getMessage()))));
                        } else if (response.isSuccessful() && body != null) {
                            result.postValue(new Event<>(Resource.error("", new ForgotUsernameResponse(
                                    application.getString(R.string.error), body.getMessage()))));
                        } else {
                            // A ForgotUsernameResponse built with the no-argument constructor is
                            // the template that handleErrorResponse fills from the failed
                            // response.
                            result.postValue(new Event<>(Resource.error("", handleErrorResponse(response, new ForgotUsernameResponse()))));
                        }
                    }

                    @Override
                    public void onFailure(Call<ForgotUserOneApiResponse> call, Throwable t) {
                        // Connection or conversion failures reach here instead of onResponse.
                        result.postValue(new Event<>(Resource.error("", handleFailure(application, t, new ForgotUsernameResponse()))));
                    }
                });
    }

    public LiveData<Event<Resource<ForgotUsernameResponse>>> getResult() {
        return result;
    }
}
