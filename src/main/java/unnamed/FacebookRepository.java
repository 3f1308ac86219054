/*
 * Sends a delink request for the signed-in member and reports progress through a new LiveData on
 * each call. When offline it returns an error at once without calling the API. Otherwise it emits
 * loading, builds the request from the session's member, and the Retrofit callback later sets
 * success or an error. Errors always carry a title and a description: the network strings for
 * offline or I/O failures, and the generic message for everything else.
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
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.linking.LinkDelinkFBRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Disconnects the signed-in member's Facebook account through the user middleware (delinkfb).
 * Errors carry a title and a description for the settings screen's dialog.
 */
public class FacebookRepository {

    private final UserSession session;
    private final UserApiService userApiService;
    private final ShellApplication context;

    public FacebookRepository(UserSession session, UserApiService userApiService, ShellApplication context) {
        this.session = session;
        this.userApiService = userApiService;
        this.context = context;
    }

    /**
     * Sends the member's dial code (without "+"), mobile number, the Facebook id and the account
     * type the member keeps without Facebook (e.g. "Loyalty").
     */
    public LiveData<Resource<BaseResponse>> delinkFacebook(String fbProfileId, String type) {
        // A new LiveData on each call, so observers see only this request's outcome.
        MutableLiveData<Resource<BaseResponse>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            // Checked before loading is emitted, so an offline call never passes through the
            // loading state.
            result.setValue(Resource.error("", new BaseResponse(
                    context.getString(R.string.network_error_title),
                    context.getString(R.string.network_error_description))));
            return result;
        }
        result.setValue(Resource.loading(null));
        Member member = session.getMember();
        String countryCode = member.getCountryCode();
        // Example: "+44" becomes "44"; a code without "+" is sent unchanged, and a null code is
        // sent as null.
        if (countryCode != null && countryCode.startsWith("+")) {
            countryCode = countryCode.substring(1);
        }
        LinkDelinkFBRequestBody body = new LinkDelinkFBRequestBody(countryCode, member.getMobilenumber(), fbProfileId, type);
        // Two country codes are involved: the call's first argument comes from the session, while
        // the body carries the member's dial code.
        userApiService.delinkFB(session.getCountryCode(), body).enqueue(new Callback<BaseCognitoApiResponseBody>() {
            @Override
            public void onResponse(Call<BaseCognitoApiResponseBody> call, Response<BaseCognitoApiResponseBody> response) {
                BaseCognitoApiResponseBody reply = response.body();
                // Success needs all three: an HTTP 2xx, a parsed body, and a statusCode of 200
                // inside that body. For example, HTTP 200 with a body statusCode of 400 is
                // reported as an error.
                if (response.isSuccessful() && reply != null && reply.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    // setValue is allowed here because Retrofit on Android delivers callbacks on
                    // the main thread, which setValue requires.
                    result.setValue(Resource.success(new BaseResponse()));
                } else {
                    result.setValue(Resource.error("", genericError()));
                }
            }

            @Override
            public void onFailure(Call<BaseCognitoApiResponseBody> call, Throwable t) {
                // An IOException means the request didn't complete over the network, such as a
                // timeout or no connection; other throwables, such as a conversion failure, get
                // the generic error.
                if (t instanceof IOException) {
                    result.setValue(Resource.error("", new BaseResponse(
                            context.getString(R.string.network_error_title),
                            context.getString(R.string.network_error_description))));
                } else {
                    result.setValue(Resource.error("", genericError()));
                }
            }
        });
        return result;
    }

    private BaseResponse genericError() {
        // The same string serves as both title and description.
        return new BaseResponse(context.getString(R.string.somethingErrMsg), context.getString(R.string.somethingErrMsg));
    }
}
