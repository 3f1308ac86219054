/*
 * Checks payment status for the user API. The constructor takes the API service, the session store
 * holding the country code and the context from ShellApplication. verifyPayment returns a LiveData
 * that first holds either a network error or loading. Once the Retrofit call answers, the callback
 * posts a single success or error. Each outcome is wrapped in a Resource carrying a PaymentResult
 * of title, message and, on success, a details line built from the order id and amount.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.verify.GetOrderStatusAPIResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.verify.GetOrderStatusRequestBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;

public class ServiceHolder {
   private final UserApiService userApi;
   private final UserSession sessionStore;
   private final Context appContext;
   public ServiceHolder(ShellApplication application) {
        this.sessionStore = application.getCountryHolder();
        this.userApi = application.getUserApiService();
        this.appContext = application;
   }

   /**
    * The state of the order a payment token was issued for (getorderstatus): on "success" a
    * PaymentResult for the confirmation screen (title, the server's message, order and amount),
    * otherwise an error carrying the server's message.
    */
   public LiveData<Resource<PaymentResult>> verifyPayment(String orderId, String amount) {
        MutableLiveData<Resource<PaymentResult>> result = new MutableLiveData<>();
        // Resolved before the call so that the success branch can use it.
        String title = appContext.getString(R.string.payment_confirmed);
        // When offline, no request is sent and the error is returned at once with an empty message
        // string.
        if (!AppUtils.isNetworkConnected()) {
            result.setValue(Resource.error("", new PaymentResult(appContext.getString(R.string.network_error_title),
                    appContext.getString(R.string.network_error_description), null)));
            return result;
        }
        // setValue must run on the main thread, so verifyPayment has to be called there; the
        // callback uses postValue, which works from any thread.
        result.setValue(Resource.loading(null));
        // Only the order id goes to the server, along with the session's country code; amount is
        // used only in the displayed details.
        userApi.verifyPayment(sessionStore.getCountryCode(), new GetOrderStatusRequestBody(orderId)).enqueue(new Callback<GetOrderStatusAPIResponse>() {
            @Override
            public void onResponse(Call<GetOrderStatusAPIResponse> call, Response<GetOrderStatusAPIResponse> response) {
                GetOrderStatusAPIResponse body = response.body();
                // Success needs all three: an HTTP 2xx response, a body, and a status equal to
                // "success" ignoring case, so "SUCCESS" also passes.
                if (response.isSuccessful() && body != null && "success".equalsIgnoreCase(body.getStatus())) {
                    result.postValue(Resource.success(new PaymentResult(title, body.getMessage(),
                            appContext.getString(R.string.payment_details, orderId, amount))));
                } else {
                    // Falls back to the generic error string when there is no body or no message,
                    // for example on an HTTP 500 with an empty body.
                    String message = body != null && body.getMessage() != null ? body.getMessage()
                            : appContext.getString(R.string.somethingErrMsg);
                    result.postValue(Resource.error(message, new PaymentResult(appContext.getString(R.string.error), message, null)));
                }
            }

            @Override
            public void onFailure(Call<GetOrderStatusAPIResponse> call, Throwable t) {
                // An IOException, such as a connection drop or timeout, gets the network message;
                // any other throwable gets the generic one.
                String message = appContext.getString(t instanceof IOException ? R.string.network_error_description : R.string.somethingErrMsg);
                result.postValue(Resource.error(message, new PaymentResult(appContext.getString(R.string.error), message, null)));
            }
        });
        // Returned before the callback runs, so observers see loading first and the final state
        // later.
        return result;
   }
}
