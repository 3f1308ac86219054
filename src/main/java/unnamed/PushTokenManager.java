/*
 * Registers this device for push messages in two server calls. onDeviceTokenReceived sends the
 * device token with the country code. A successful reply carries an endpoint ARN, which is saved
 * in shared preferences and then linked to the signed-in user through registerEndpoint. The
 * outcome of that second call is published on arnResult for observers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.push.SendTokenApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.push.SendTokenRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.push.SetArnRequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import androidx.lifecycle.MutableLiveData;

public class PushTokenManager {
    /**
     * Receives true or false after each setArn call; nothing is posted when registerEndpoint skips
     * the call.
     */
    private final MutableLiveData<Boolean> arnResult;
    private final UserViewModel session;
    private final UserApiService userApi;
    private final ApiService apiService;
    private final UserSession appConfig;
    private final Context context;

    public PushTokenManager(final ShellApplication shellApplication) {
        this.arnResult = new MutableLiveData<Boolean>();
        this.session = shellApplication.getAccountManager();
        this.userApi = shellApplication.getUserApiService();
        this.apiService = shellApplication.getMainApiService();
        this.appConfig = shellApplication.getCountryHolder();
        this.context = (Context)shellApplication;
    }

    private void registerToken(final String s) {
        // A failure of this call is ignored, so no ARN is stored and arnResult gets no value.
        this.userApi.sendPushTokenToServer(this.appConfig.getCountryCode(), new SendTokenRequestBody(s)).enqueue((Callback<SendTokenApiResponse>)new Callback<SendTokenApiResponse>() {
            @Override
            public void onFailure(final Call<SendTokenApiResponse> apiCall, final Throwable t) {
            }

            @Override
            public void onResponse(final Call<SendTokenApiResponse> apiCall, final Response<SendTokenApiResponse> response) {
                if (response.isSuccessful()) {
                    final SendTokenApiResponse sendTokenApiResponse = response.body();
                    // Needs both HTTP success and a status code of 200 inside the body; any other
                    // reply is dropped.
                    if (sendTokenApiResponse != null && sendTokenApiResponse.getStatusCode() == 200) {
                        // The ARN is saved before the linking call, so it stays stored even if
                        // setArn later fails.
                        SharedPrefsHelper.putStringPref("pref_firebase_token_arn", sendTokenApiResponse.getBody().getEndpointArn(), PushTokenManager.this.context);
                        PushTokenManager.this.registerEndpoint(sendTokenApiResponse.getBody().getEndpointArn());
                    }
                }
            }
        });
    }

    public void onDeviceTokenReceived(final String s) {
        // A null or empty token is logged and dropped.
        if (TextUtils.isEmpty(s)) {
            Timber.d("execute: deviceToken cannot be empty");
            return;
        }
        // Registers only when the selected country's name equals the fixed name. Country settings
        // and details must be non-null here, or the chained getters throw.
        if (this.appConfig.getCountrySettings().getCountryDetails().getName().equals("Mauritius")) {
            this.registerToken(s);
        }
    }

    public MutableLiveData getArnResult() {
        return this.arnResult;
    }

    public void registerEndpoint(final String s) {
        final String subject = this.session.getSubject();
        // Both the ARN and the user's subject are required; if either is empty the method returns
        // without a request and without a result.
        if (!TextUtils.isEmpty((CharSequence)s) && !TextUtils.isEmpty((CharSequence)subject)) {
            this.userApi.setArn(new SetArnRequestBody(s, subject)).enqueue((Callback<BaseApiResponseBody>)new Callback<BaseApiResponseBody>() {
                @Override
                public void onFailure(final Call<BaseApiResponseBody> apiCall, final Throwable t) {
                    // Network or conversion failures post false.
                    PushTokenManager.this.arnResult.postValue(Boolean.FALSE);
                }

                @Override
                public void onResponse(final Call<BaseApiResponseBody> apiCall, final Response<BaseApiResponseBody> response) {
                    // TRUE only when the back end linked the endpoint (code 200).
                    PushTokenManager.this.arnResult.postValue(response.isSuccessful() && response.body() != null && response.body().getCode() == 200);
                }
            });
        }
    }
}
