/*
 * Asks the server whether an e-mail address is free and returns a LiveData that moves through
 * states: an immediate error when offline, otherwise loading, then success or error once the
 * Retrofit call returns. The session supplies the country code and the dial code for the request,
 * and the application context supplies only the error strings. Each call builds its own LiveData,
 * so concurrent checks never share results.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.validateemail.ValidateEmailRequestBody;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the user middleware (checkemail) whether an e-mail address already belongs to an account.
 * The reply's status code 200 means the address is free; any other code means an account uses it,
 * which the result reports as an active LoginResponse.
 */
public class Analytics {

    private final UserSession session;
    private final UserApiService userApiService;
    private final ShellApplication context;

    public Analytics(UserSession session, UserApiService userApiService, ShellApplication context) {
        this.session = session;
        this.userApiService = userApiService;
        this.context = context;
    }

    public LiveData<Resource<LoginResponse>> checkEmailAvailability(String email, String mobileNumber) {
        MutableLiveData<Resource<LoginResponse>> result = new MutableLiveData<>();
        // Offline, no request is sent and observers get the network error at once, never a loading
        // state.
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(Resource.error(context.getString(R.string.network_error_description), null));
            return result;
        }
        result.setValue(Resource.loading(null));
        String dialCode = session.getCountrySettings().getCountryDetails().getDialCode();
        // The server gets the dial code without its plus sign, so "+230" becomes "230"; a null
        // dial code is sent as null.
        if (dialCode != null && dialCode.startsWith("+")) {
            dialCode = dialCode.substring(1);
        }
        userApiService.validateEmailWithServer(session.getCountryCode(), new ValidateEmailRequestBody(email, mobileNumber, dialCode))
                .enqueue(new Callback<BaseCognitoApiResponseBody>() {
                    @Override
                    public void onResponse(Call<BaseCognitoApiResponseBody> call, Response<BaseCognitoApiResponseBody> response) {
                        BaseCognitoApiResponseBody reply = response.body();
                        // A non-2xx reply and a 2xx reply with no body both end in the same
                        // generic error.
                        if (response.isSuccessful() && reply != null) {
                            // Example: a body status code of 200 gives LoginResponse(false); 409,
                            // or any other code, gives LoginResponse(true).
                            result.setValue(Resource.success(new LoginResponse(reply.getStatusCode() != HttpURLConnection.HTTP_OK)));
                        } else {
                            result.setValue(Resource.error(context.getString(R.string.somethingErrMsg), null));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseCognitoApiResponseBody> call, Throwable t) {
                        // Transport and parsing failures give the same message as a bad reply, so
                        // observers cannot tell them apart.
                        result.setValue(Resource.error(context.getString(R.string.somethingErrMsg), null));
                    }
                });
        // Returned before the callback runs, so the first value observers see is loading or the
        // offline error.
        return result;
    }
}
