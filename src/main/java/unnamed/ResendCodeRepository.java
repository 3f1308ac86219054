/*
 * Sends the new password and the SMS code to the user API and reports the outcome through one
 * LiveData. An offline device gets an error at once. Otherwise LOADING is set, and the Retrofit
 * callback later posts SUCCESS or ERROR, using inherited BaseViewModel helpers for HTTP errors and
 * transport failures.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotpassword.ForgotPasswordRequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets a new password with the code sent by SMS (setpassword/{country}/v1). Each outcome reaches
 * getResult once as an Event.
 */
public class ResendCodeRepository extends BaseViewModel {
    private final ShellApplication application;
    private final MutableLiveData<Event<Resource<ResendCodeResponse>>> result = new MutableLiveData<>();

    public ResendCodeRepository(ShellApplication application) {
        this.application = application;
    }

    public void resendCode(String countryCode, String phoneNumber, String newPassword, String code) {
        // This branch uses setValue, so resendCode must be called on the main thread.
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(new Event<>(Resource.error("", new ResendCodeResponse(
                    application.getString(R.string.network_error_title), application.getString(R.string.network_error_description)))));
            return;
        }
        result.setValue(new Event<>(Resource.loading(null)));
        // The path takes the country from the application's country holder, while the body takes
        // the countryCode argument. The body constructor takes code before newPassword, the
        // reverse of this method's order.
        application.getUserApiService().passwordRecovery(application.getCountryHolder().getCountryCode(),
                new ForgotPasswordRequestBody(countryCode, phoneNumber, code, newPassword))
                .enqueue(new Callback<BaseCognitoApiResponseBody>() {
                    @Override
                    public void onResponse(Call<BaseCognitoApiResponseBody> call, Response<BaseCognitoApiResponseBody> response) {
                        BaseCognitoApiResponseBody body = response.body();
                        // Success needs both an HTTP success and statusCode 200 in the body; the
                        // server message becomes the description.
                        if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                            result.postValue(new Event<>(Resource.success(new ResendCodeResponse(
                                    application.getString(R.string.password_updated_successfully), body.getMessage()))));
                        } else if (response.isSuccessful() && body != null) {
                            result.postValue(new Event<>(Resource.error("", new ResendCodeResponse(
                                    application.getString(R.string.error), body.getMessage()))));
                        } else {
                            // An HTTP error or an empty body passes the response and an empty
                            // ResendCodeResponse to handleErrorResponse, and posts what it
                            // returns.
                            result.postValue(new Event<>(Resource.error("", handleErrorResponse(response, new ResendCodeResponse()))));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseCognitoApiResponseBody> call, Throwable t) {
                        // Transport failures go the same way through handleFailure. Every error
                        // carries an empty message; the texts travel in the data.
                        result.postValue(new Event<>(Resource.error("", handleFailure(application, t, new ResendCodeResponse()))));
                    }
                });
    }

    public LiveData<Event<Resource<ResendCodeResponse>>> getResult() {
        return result;
    }
}
