package com.cynovia.loyaltyapp.mauritius.modules.payments.makepayment;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;


/**
 * Checks the make-payment form. It reads the station id and amount from LiveData fields owned by
 * the view model and writes string resource ids into the matching error fields; the empty-string
 * resource means no error. All four setters must run before validate, which bindValidator does.
 */
public class MakePaymentValidator {
    private MutableLiveData<String> stationId;
    private MutableLiveData<String> amount;
    private MutableLiveData<Integer> stationIdError;
    private MutableLiveData<Integer> amountError;

    void clearErrors() {
        // Any exception from the error fields is swallowed here.
        try {
            stationIdError.setValue(R.string.empty_string);
            amountError.setValue(R.string.empty_string);
        } catch (Exception ignored) {
        }
    }

    public boolean validate() {
        // Short-circuits: an empty station id stops before the amount is checked, so with both
        // empty only the station id error is set and the amount error keeps its last value.
        return validateStationId() && validateAmount();
    }

    public void setAmountError(MutableLiveData<Integer> amountError) {
        this.amountError = amountError;
    }

    public void setStationIdError(MutableLiveData<Integer> stationIdError) {
        this.stationIdError = stationIdError;
    }

    public void setAmount(MutableLiveData<String> amount) {
        this.amount = amount;
    }

    public void setStationId(MutableLiveData<String> stationId) {
        this.stationId = stationId;
    }

    public boolean validateAmount() {
        // Only emptiness is checked; any non-empty text, for example "abc", passes.
        if (!TextUtils.isEmpty(amount.getValue())) {
            amountError.setValue(R.string.empty_string);
            return true;
        }
        amountError.setValue(R.string.missing_amount);
        return false;
    }

    public boolean validateStationId() {
        if (!TextUtils.isEmpty(stationId.getValue())) {
            stationIdError.setValue(R.string.empty_string);
            return true;
        }
        stationIdError.setValue(R.string.missing_station_id);
        return false;
    }

}
