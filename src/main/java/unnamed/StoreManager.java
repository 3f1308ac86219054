/*
 * Wraps one notification request in a single LiveData that lives as long as the manager. Every
 * call of getBasketLiveData starts a new request and posts into that same object, so all observers
 * see every load, and the returned value is the same instance each time.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the member's notifications (getnotificationdetails) for the bell of the home screen. The
 * card is the one the home screen stored last (preference pref_key_card).
 */
public class StoreManager {

    private final ShellApplication application;
    private final MutableLiveData<Event<Resource<NotificationListResponse>>> basketLiveData = new MutableLiveData<>();

    public StoreManager(ShellApplication application) {
        this.application = application;
    }

    /**
     * Asks for the notifications again and returns the LiveData that receives them: LOADING, then
     * SUCCESS with the list when the reply's code is 200, otherwise ERROR with the reply's message.
     */
    public MutableLiveData<Event<Resource<NotificationListResponse>>> getBasketLiveData() {
        if (!AppUtils.isNetworkConnected()) {
            // Offline, no request is sent and only an ERROR without data is posted, with no
            // LOADING before it; postValue delivers it later on the main thread.
            basketLiveData.postValue(new Event<>(Resource.error("", null)));
            return basketLiveData;
        }
        // setValue delivers LOADING at once, so this path needs the main thread.
        basketLiveData.setValue(new Event<>(Resource.loading(null)));
        NotificationRequest request = new NotificationRequest("MUS", "APPIBM",
                SharedPrefsHelper.getStringPref("pref_key_card", application), null, null);
        application.getLoyaltyApiService()
                .getNotification(application.getCountryHolder().getCountryCode(), request)
                .enqueue(new Callback<NotificationResponse>() {
                    @Override
                    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                        NotificationResponse body = response.body();
                        // getCode is checked for null before the == 200 comparison, which unboxes
                        // it and would throw on null. A 2xx reply carrying any other code in the
                        // body, e.g. 500, still becomes an error.
                        if (response.isSuccessful() && body != null && body.getCode() != null && body.getCode() == 200) {
                            basketLiveData.postValue(new Event<>(Resource.success(new NotificationListResponse(body.getData()))));
                        } else {
                            // The body's own message takes precedence over the HTTP status text
                            // whenever a body was parsed.
                            basketLiveData.postValue(new Event<>(Resource.error(body == null ? response.message() : body.getMessage(), null)));
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationResponse> call, Throwable t) {
                        basketLiveData.postValue(new Event<>(Resource.error(t.getMessage(), null)));
                    }
                });
        return basketLiveData;
    }
}
