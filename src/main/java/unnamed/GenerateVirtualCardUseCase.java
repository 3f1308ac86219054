/*
 * Wraps one Retrofit call in LiveData. generateVirtualCard enqueues the request on the main API
 * service and returns at once, and the callback later posts either the card number or the generic
 * error text. Only the application is kept, for its strings and its API service.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard.CardData;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard.GetCardApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard.VirtualCardRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the loyalty back end for a new virtual card number (POST vivogetcard.php) for a member who
 * holds none yet.
 */
public class GenerateVirtualCardUseCase {
    private final ShellApplication application;

    public GenerateVirtualCardUseCase(ShellApplication application) {
        this.application = application;
    }

    /**
     * A new holder per call: SUCCESS with the card number, or ERROR with the message to show.
     */
    public LiveData<Event<Resource<String>>> generateVirtualCard(VirtualCardRequest request) {
        MutableLiveData<Event<Resource<String>>> result = new MutableLiveData<>();
        // Read before enqueueing, so both callbacks share one message and neither needs resources
        // itself.
        String failure = application.getString(R.string.somethingErrMsg);
        application.getMainApiService().generateVirtualCard(request).enqueue(new Callback<GetCardApiResponse>() {
            @Override
            public void onResponse(Call<GetCardApiResponse> call, Response<GetCardApiResponse> response) {
                GetCardApiResponse body = response.body();
                CardData data = body != null ? body.getData() : null;
                // Every link must be present: HTTP success, a body, its data, the result and a
                // non-empty card. A successful reply whose card is "" still ends as the error.
                if (response.isSuccessful() && data != null && data.getResult() != null
                        && data.getResult().getCard() != null && !data.getResult().getCard().isEmpty()) {
                    // postValue lets the callback deliver from any thread, and observers receive
                    // the value on the main thread.
                    result.postValue(new Event<>(Resource.success(data.getResult().getCard())));
                } else {
                    result.postValue(new Event<>(Resource.error(failure, null)));
                }
            }

            @Override
            public void onFailure(Call<GetCardApiResponse> call, Throwable t) {
                // Network and conversion failures are logged before the same error text reaches
                // observers.
                AppUtils.logException(new Exception(t));
                result.postValue(new Event<>(Resource.error(failure, null)));
            }
        });
        return result;
    }
}
