/*
 * Holds the text and the error message of one input field as LiveData, for a screen to observe and
 * update. The focus listener and validate() write the shared error LiveData: focusing the field
 * clears it, and validate() sets a message picked by the field's title resource or clears it when
 * the text is filled.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addotherdata;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;
import androidx.lifecycle.MutableLiveData;


public class AddOthersRepository {

    private View.OnFocusChangeListener focusListener;
    private MutableLiveData<String> value = new MutableLiveData<>();
    private MutableLiveData<String> error = new MutableLiveData<>();
    private Context context;

    AddOthersRepository(Context context) {
        // Built once here so every caller of getFocusListener() gets the same listener instance.
        focusListener = (v, hasFocus) -> clearErrorOnFocus(v, hasFocus);
        this.context = context;
    }

    private void clearErrorOnFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            // Only gaining focus clears the error; losing focus leaves any message in place.
            error.setValue("");
        }
    }

    public View.OnFocusChangeListener getFocusListener() {
        return focusListener;
    }

    public MutableLiveData<String> getError() {
        return error;
    }

    public MutableLiveData<String> getValue() {
        return value;
    }


    public boolean validate(int resourceTitle) {
        // Null, empty and whitespace-only text all fail; for example "  " trims to "" and is
        // rejected.
        if (value.getValue() == null || (value.getValue() != null && TextUtils.isEmpty(value.getValue().trim()))) {
            String errorString = "";
            // The title resource id picks the message; an id not listed here still fails
            // validation but sets an empty error string.
            if (resourceTitle == R.string.vehicle_brand) {
                errorString = context.getString(R.string.vehicle_brand_error);
            } else if (resourceTitle == R.string.model_name) {
                errorString = context.getString(R.string.model_name_error);
            } else if (resourceTitle == R.string.station) {
                errorString = context.getString(R.string.station_error);
            } else if (resourceTitle == R.string.lubricant) {
                errorString = context.getString(R.string.lubricant_error);
            }
            error.setValue(errorString);
            return false;
        }
        // A valid value also resets the error, so a message from an earlier failed check
        // disappears.
        error.setValue("");
        return true;
    }
}
