/*
 * Runs one network request per call and reports it through one MutableLiveData: loading first,
 * then success or an error resource. Each value is wrapped in an Event. For HTTP errors and
 * transport failures, handleErrorResponse and handleFailure from BaseViewModel fill the error
 * body.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.sendotp.SendOTPRequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the user API to send a password-reset code by SMS (forgotpassword/{country}/v1). Each
 * outcome reaches getResultLiveData once as an Event.
 */
public class ForgotPasswordRepository extends BaseViewModel {
    private final ShellApplication application;
    /**
     * One LiveData shared by every call, so a second request overwrites the outcome of the first
     * for its observers.
     */
    private final MutableLiveData<Event<Resource<ForgotPasswordResponse>>> result = new MutableLiveData<>();

    public ForgotPasswordRepository(ShellApplication application) {
        this.application = application;
    }

    public void requestPasswordReset(String mobileNumber, String countryCode) {
        // With no network no request is made. The error carries the localized network title and
        // description.
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(new Event<>(Resource.error("", new ForgotPasswordResponse(
                    application.getString(R.string.network_error_title), application.getString(R.string.network_error_description)))));
            return;
        }
        // setValue runs at once and, as LiveData requires, must be called on the main thread. The
        // results further down use postValue, which works from any thread but keeps only the last
        // value if two posts arrive before delivery.
        result.setValue(new Event<>(Resource.loading(null)));
        // The number is kept in the session: the set-new-password step sends it again.
        application.getCountryHolder().setCountryName(mobileNumber);
        // The path uses the country code kept in the session. The body carries the countryCode
        // argument and the number.
        application.getUserApiService().sendOtp(application.getCountryHolder().getCountryCode(),
                new SendOTPRequestBody(countryCode, mobileNumber))
                .enqueue(new Callback<BaseCognitoApiResponseBody>() {
                    @Override
                    public void onResponse(Call<BaseCognitoApiResponseBody> call, Response<BaseCognitoApiResponseBody> response) {
                        BaseCognitoApiResponseBody body = response.body();
                        // Three outcomes. HTTP success with statusCode 200 succeeds, with the
                        // fixed title "Success" and the server's message.
                        if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                            result.postValue(new Event<>(Resource.success(new ForgotPasswordResponse("Success", body.getMessage()))));
                        } else if (response.isSuccessful() && body != null) {
                            result.postValue(new Event<>(Resource.error("", new ForgotPasswordResponse(
                                    application.getString(R.string.error), body.getMessage()))));
                        } else {
                            // An HTTP error or an empty body is handed to handleErrorResponse to
                            // fill a fresh ForgotPasswordResponse.
                            result.postValue(new Event<>(Resource.error("", handleErrorResponse(response, new ForgotPasswordResponse()))));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseCognitoApiResponseBody> call, Throwable t) {
                        result.postValue(new Event<>(Resource.error("", handleFailure(application, t, new ForgotPasswordResponse()))));
                    }
                });
    }

    public LiveData<Event<Resource<ForgotPasswordResponse>>> getResultLiveData() {
        return result;
    }
}
