package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.InitPaymentGetTokenApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.InitPaymentGetTokenRequestBody;

import java.io.IOException;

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

    private PaymentResponse createGenericError(){
        return new PaymentResponse(appContext.getString(R.string.somethingErrMsg),appContext.getString(R.string.somethingErrMsg));
    }

    public LiveData<Resource<PaymentResponse>> initiatePayment(String email, String amount, String reference) {
        SettableLiveData<Resource<PaymentResponse>> liveData = new SettableLiveData<>();
        if(!AppUtils.isNetworkConnected()){
            liveData.setData(Resource.error("",new PaymentResponse(appContext.getString(R.string.network_error_title),appContext.getString(R.string.network_error_description))));
            return liveData;
        }
        CountrySettings countrySetting = sessionStore.getCountrySettings();
        String mobile = countrySetting.getMobileSettings().getCountryPrefix().replace("+","");
        boolean validationError = false;

        String validationMessage = "";

        String inputEmail = "";
        if (TextUtils.isEmpty(email)) {
            validationError = true;
            validationMessage = "Email cannot be empty";
        }


        inputEmail = email;

        String inputAmount = amount;
        if (TextUtils.isEmpty(inputAmount)) {
            validationError = true;
            validationMessage = "Amount cannot be empty";
        }
        int amountInCents = 0;
        try {
            amountInCents = Integer.parseInt(inputAmount) * 100;
        } catch (NumberFormatException e) {
            validationError = true;
            validationMessage = "Amount should be a number";
        }


        if (validationError) {
            Timber.d("execute: %s", validationMessage);
            liveData.postData(Resource.error("",createGenericError()));
            return liveData;
        }

        liveData.postData(Resource.loading(null));
        userApiService.initPaymentGetToken(sessionStore.getCountryCode(), new InitPaymentGetTokenRequestBody(String.valueOf(amountInCents), inputEmail,reference)).enqueue(new ApiCallback<InitPaymentGetTokenApiResponse>() {
            @Override
            public void onFailure(ApiCall<InitPaymentGetTokenApiResponse> call, Throwable t) {

                if(t instanceof IOException){
                    liveData.postData(Resource.error("",new PaymentResponse(appContext.getString(R.string.network_error_title),appContext.getString(R.string.network_error_description))));
                }else {
                    liveData.postData(Resource.error("",createGenericError()));
                }

            }


            @Override
            public void onResponse(ApiCall<InitPaymentGetTokenApiResponse> call, Response<InitPaymentGetTokenApiResponse> response) {

                if (response.isSuccessful()) {
                    try {
                        InitPaymentGetTokenApiResponse body = response.body();
                        liveData.postData(Resource.success(new PaymentResponse(body.getData().getAnswer().getFormToken())));
                        return;
                    }catch (Exception exe){

                        liveData.postData(Resource.error("",createGenericError()));
                        return;

                    }
                }
                liveData.postData(Resource.error("",createGenericError()));

            }


        });

        return liveData;
    }

}
