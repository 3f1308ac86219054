/*
 * Connects the vehicle edit form to the vehicle update call of UserApiService. The mileage fields
 * get the two focus listeners, which write into their error LiveData when the field loses focus,
 * and the screen observes those fields, the date and the lubricant message. updateVehicle is the
 * only method that goes to the network. It checks connectivity first, then posts loading and later
 * the single outcome on vehicleInsertResult.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleInsertRequest;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleInsertResponse;

import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves an edited vehicle over updatevehicle/mauritius/v1 and holds the edit form's state: the
 * chosen last-oil-change date, the lubricant message and the mileage errors ("" hides them). A save posts loading, then
 * the reply (its next oil-change date) or an error on vehicleInsertResult; a save that cannot be
 * sent (offline) posts its message id on errorEvent.
 */
public class VehicleApiRepository {

    /**
     * Used only to read string resources for the error texts.
     */
    private final Context context;
    private final UserApiService apiService;
    /**
     * Unlike the string fields, starts with no value, so observers receive nothing until a date is
     * set.
     */
    private final MutableLiveData<Date> dateLiveData = new MutableLiveData<>();
    /**
     * Each message field starts as "", so a bound view shows no text before the first blur or
     * message.
     */
    private final MutableLiveData<String> lubricantMessage = new MutableLiveData<>("");
    private final MutableLiveData<String> currentMileageError = new MutableLiveData<>("");
    private final MutableLiveData<String> annualMileageError = new MutableLiveData<>("");
    /**
     * Created once per repository, so every call to the getter hands out the same listener. Each
     * listener writes only to its own error field with its own text.
     */
    private final View.OnFocusChangeListener currentMileageFocusListener =
            (view, hasFocus) -> validateOnBlur(view, hasFocus, currentMileageError, R.string.current_mileage_kms_error);
    private final View.OnFocusChangeListener annualMileageFocusListener =
            (view, hasFocus) -> validateOnBlur(view, hasFocus, annualMileageError, R.string.estimated_annual_mileage_kms_error);
    private final MutableLiveData<Event<Resource<?>>> vehicleInsertResult = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> errorEvent = new MutableLiveData<>();

    public VehicleApiRepository(Context context, UserApiService apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    public MutableLiveData<Date> getDateLiveData() {
        return dateLiveData;
    }

    public MutableLiveData<String> getLubricantMessage() {
        return lubricantMessage;
    }

    public MutableLiveData<String> getCurrentMileageError() {
        return currentMileageError;
    }

    public MutableLiveData<String> getAnnualMileageError() {
        return annualMileageError;
    }

    public View.OnFocusChangeListener getCurrentMileageFocusListener() {
        return currentMileageFocusListener;
    }

    public View.OnFocusChangeListener getAnnualMileageFocusListener() {
        return annualMileageFocusListener;
    }

    /**
     * When a mileage field loses focus empty, its error is set; once filled, it is cleared ("").
     */
    private void validateOnBlur(View view, boolean hasFocus, MutableLiveData<String> error, int errorText) {
        // Only losing focus is checked; gaining focus leaves the current error in place. The cast
        // needs the listener to be attached to a TextView or a subclass such as EditText, and trim
        // makes a field of spaces count as empty.
        if (!hasFocus) {
            boolean empty = ((TextView) view).getText().toString().trim().isEmpty();
            error.setValue(empty ? context.getString(errorText) : "");
        }
    }

    public LiveData<Event<Resource<?>>> getVehicleInsertResult() {
        return vehicleInsertResult;
    }

    public LiveData<Event<Integer>> getErrorEvent() {
        return errorEvent;
    }

    public void updateVehicle(VehicleInsertRequest request) {
        // When offline, nothing is posted on vehicleInsertResult, so the screen gets no loading
        // state, only the message id on errorEvent.
        if (!AppUtils.isNetworkConnected()) {
            errorEvent.setValue(new Event<>(R.string.network_error_description));
            return;
        }
        // setValue needs the main thread, so updateVehicle must be called there. The callback
        // below uses postValue, which works from any thread.
        vehicleInsertResult.setValue(new Event<>(Resource.loading(null)));
        apiService.updateVehicleInfo(request).enqueue(new Callback<VehicleInsertResponse>() {
            @Override
            public void onResponse(Call<VehicleInsertResponse> call, Response<VehicleInsertResponse> response) {
                VehicleInsertResponse body = response.body();
                // Success needs an HTTP 2xx reply, a body, and a status code of 200 inside the
                // body. For example, HTTP 200 with a body status of 400 becomes an error carrying
                // the body's message. The null test comes first because comparing a null boxed
                // code with 200 would throw.
                if (response.isSuccessful() && body != null && body.getStatusCode() != null && body.getStatusCode() == 200) {
                    vehicleInsertResult.postValue(new Event<>(Resource.success(body)));
                } else {
                    // With no body, as on most HTTP errors, the text of the HTTP status line is
                    // used as the message and the data is null.
                    vehicleInsertResult.postValue(new Event<>(Resource.error(body != null ? body.getMessage() : response.message(), body)));
                }
            }

            @Override
            public void onFailure(Call<VehicleInsertResponse> call, Throwable t) {
                // An IOException (lost connection, timeout) is shown with the network message. Any
                // other failure passes its own message, which a Throwable may leave null.
                String message = t instanceof IOException ? context.getString(R.string.network_error_description) : t.getMessage();
                vehicleInsertResult.postValue(new Event<>(Resource.error(message, null)));
            }
        });
    }
}
