/*
 * Runs the forgot-username lookup and reports it as events on a LiveData: first loading, then
 * success with the username, or an error with a title and description. The country code, dial code
 * and country name come from the session held by the application, and the only caller input is the
 * OTP. The offline and loading events are set synchronously, so loadCards must run on the main
 * thread. The reply is posted from Retrofit's callback.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername.GetUserReq;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername.ForgotUserTwoApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds the username of the card holder whose mobile number the check-user call stored, confirmed
 * by the OTP that call sent (getusername).
 */
public class CardRepository {
    private final ShellApplication application;
    /**
     * A single stream shared by every load, so each new load replaces the previous result.
     */
    private final MutableLiveData<Event<Resource<CardList>>> cardResult = new MutableLiveData<>();

    public CardRepository(ShellApplication application) {
        this.application = application;
    }

    public LiveData<Event<Resource<CardList>>> getCardResult() {
        return cardResult;
    }

    public void loadCards(String otp) {
        // When offline, no request is made, and the error carries the network strings with an
        // empty message.
        if (!AppUtils.isNetworkConnected()) {
            cardResult.setValue(new Event<>(Resource.error("", new CardList(
                    application.getString(R.string.network_error_title), application.getString(R.string.network_error_description)))));
            return;
        }
        cardResult.setValue(new Event<>(Resource.loading(null)));
        UserSession session = application.getCountryHolder();
        // The dial code is sent without its plus sign, so "+33" becomes "33".
        String dialCode = session.getCountrySettings().getCountryDetails().getDialCode().replace("+", "");
        application.getUserApiService().forgotUserGetUsername(session.getCountryCode(),
                new GetUserReq(otp, dialCode, session.getCountryName()))
                .enqueue(new Callback<ForgotUserTwoApiResponse>() {
                    @Override
                    public void onResponse(Call<ForgotUserTwoApiResponse> call, Response<ForgotUserTwoApiResponse> response) {
                        ForgotUserTwoApiResponse body = response.body();
                        // Success needs a 2xx status, a body, and a statusCode of 200 inside that
                        // body. A 2xx reply with any other statusCode is treated as an error.
                        if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                            cardResult.postValue(new Event<>(Resource.success(new CardList(body.getUsername()))));
                        } else {
                            // With no body, as for a non-2xx reply, the generic error text is
                            // used. Otherwise the body's message is used as it is.
                            cardResult.postValue(new Event<>(Resource.error("", new CardList(application.getString(R.string.error),
                                    body != null ? body.getMessage() : application.getString(R.string.somethingErrMsg)))));
                        }
                    }

                    @Override
                    public void onFailure(Call<ForgotUserTwoApiResponse> call, Throwable t) {
                        // Every thrown failure, not only a connectivity failure, is reported with
                        // the network strings.
                        cardResult.postValue(new Event<>(Resource.error("", new CardList(
                                application.getString(R.string.network_error_title), application.getString(R.string.network_error_description)))));
                    }
                });
    }
}
