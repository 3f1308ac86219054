package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addotherdata;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;

import unnamed.kx1;

public class AddOthersRepository {

    private View.OnFocusChangeListener focusListener;
    private kx1<String> value = new kx1<>();
    private kx1<String> error = new kx1<>();
    private Context context;

    AddOthersRepository(Context context) {
        // The listener is created once, so every getFocusListener call returns the same instance.
        focusListener = (v, hasFocus) -> clearErrorOnFocus(v, hasFocus);
        this.context = context;
    }

    private void clearErrorOnFocus(View v, boolean hasFocus) {
        // Only gaining focus resets the error; losing focus leaves it as it was.
        if (hasFocus) {
            error.p("");
        }
    }

    public View.OnFocusChangeListener getFocusListener() {
        return focusListener;
    }

    public kx1<String> getError() {
        return error;
    }

    public kx1<String> getValue() {
        return value;
    }


    /**
     * resourceTitle is a string resource id, used only to choose the error message.
     */
    public boolean validate(int resourceTitle) {
        // Null and whitespace-only text both fail, because "  " trims to empty.
        if (value.f() == null || (value.f() != null && TextUtils.isEmpty(value.f().trim()))) {
            String errorString = "";
            if (resourceTitle == R.string.vehicle_brand) {
                errorString = context.getString(R.string.vehicle_brand_error);
            } else if (resourceTitle == R.string.model_name) {
                errorString = context.getString(R.string.model_name_error);
            } else if (resourceTitle == R.string.station) {
                errorString = context.getString(R.string.station_error);
            } else if (resourceTitle == R.string.lubricant) {
                errorString = context.getString(R.string.lubricant_error);
            }
            error.p(errorString);
            return false;
        }
        error.p("");
        return true;
    }
}
