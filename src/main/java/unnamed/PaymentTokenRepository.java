/*
 * Checks payment input and asks the user API for a payment form token, reporting loading, success
 * or error through a LiveData. initiatePayment first rejects the call when offline, then validates
 * email and amount and converts the amount to cents. It then enqueues an asynchronous Retrofit
 * call whose callbacks post the outcome. Every error carries a PaymentResponse built from
 * localized string resources, and validation details are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.InitPaymentGetTokenApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.InitPaymentGetTokenRequestBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class PaymentTokenRepository {
    private final UserApiService userApiService;
    private final UserSession sessionStore;
    private final Context appContext;

    public PaymentTokenRepository(ShellApplication application) {
        this.sessionStore = application.getCountryHolder();
        userApiService = application.getUserApiService();
        appContext = application;
    }

    /**
     * The same generic message fills both fields of the error response.
     */
    private PaymentResponse createGenericError(){
        return new PaymentResponse(appContext.getString(R.string.somethingErrMsg),appContext.getString(R.string.somethingErrMsg));
    }

    public LiveData<Resource<PaymentResponse>> initiatePayment(String email, String amount, String reference, String stationId) {
        MutableLiveData<Resource<PaymentResponse>> liveData = new MutableLiveData<>();
        // setValue delivers at once on the calling thread, which LiveData requires to be the main
        // thread, while later outcomes use postValue.
        if(!AppUtils.isNetworkConnected()){
            liveData.setValue(Resource.error("",new PaymentResponse(appContext.getString(R.string.network_error_title),appContext.getString(R.string.network_error_description))));
            return liveData;
        }
        CountrySettings countrySetting = sessionStore.getCountrySettings();
        String mobile = countrySetting.getCountryDetails().getDialCode().replace("+","");
        boolean validationError = false;

        String validationMessage = "";

        String inputEmail = "";
        // Validation does not stop at the first failure, so a later failing check overwrites the
        // message, and only the last message is logged.
        if (TextUtils.isEmpty(email)) {
            validationError = true;
            validationMessage = "Email cannot be empty";
        }


        // The email is kept even when empty, but in that case the validation flag stops the
        // request.
        inputEmail = email;

        String inputAmount = amount;
        if (TextUtils.isEmpty(inputAmount)) {
            validationError = true;
            validationMessage = "Amount cannot be empty";
        }
        long amountInCents = 0;
        try {
            // Only whole numbers parse, so "12" becomes 1200 cents and "12.50" fails. An empty or
            // null amount also fails here, which replaces the "cannot be empty" message with
            // "Amount should be a number".
            amountInCents = Long.parseLong(inputAmount) * 100;
        } catch (NumberFormatException e) {
            validationError = true;
            validationMessage = "Amount should be a number";
        }


        // The caller receives only the generic error, and the specific validation message goes to
        // the debug log.
        if (validationError) {
            Timber.d("execute: %s", validationMessage);
            liveData.postValue(Resource.error("",createGenericError()));
            return liveData;
        }

        // Loading is posted before the request is enqueued, so observers see it before any result.
        liveData.postValue(Resource.loading(null));
        // The cents value is sent as a string, together with the email, reference and station id,
        // under the session's country code.
        userApiService.initPaymentGetToken(sessionStore.getCountryCode(), new InitPaymentGetTokenRequestBody(String.valueOf(amountInCents), inputEmail,reference, stationId)).enqueue(new Callback<InitPaymentGetTokenApiResponse>() {
            @Override
            public void onFailure(Call<InitPaymentGetTokenApiResponse> call, Throwable t) {

                // IOException from Retrofit marks a transport failure and is reported as a network
                // error; any other throwable is reported as a generic error.
                if(t instanceof IOException){
                    liveData.postValue(Resource.error("",new PaymentResponse(appContext.getString(R.string.network_error_title),appContext.getString(R.string.network_error_description))));
                }else {
                    liveData.postValue(Resource.error("",createGenericError()));
                }

            }


            @Override
            public void onResponse(Call<InitPaymentGetTokenApiResponse> call, Response<InitPaymentGetTokenApiResponse> response) {

                // The token sits inside the nested response data. A null body or missing part
                // throws, and the catch turns that into a generic error.
                if (response.isSuccessful()) {
                    try {
                        InitPaymentGetTokenApiResponse body = response.body();
                        liveData.postValue(Resource.success(new PaymentResponse(body.getData().getAnswer().getFormToken())));
                        return;
                    }catch (Exception exe){

                        liveData.postValue(Resource.error("",createGenericError()));
                        return;

                    }
                }
                // Non-2xx responses end here with the generic error.
                liveData.postValue(Resource.error("",createGenericError()));

            }


        });

        // Returns at once; the outcome arrives later through the callbacks' postValue calls.
        return liveData;
    }

}
