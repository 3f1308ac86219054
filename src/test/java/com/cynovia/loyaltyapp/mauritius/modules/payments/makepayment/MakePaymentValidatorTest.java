/*
 * Wires a MakePaymentValidator to four bare LiveData holders, two for input and two for error
 * resource ids, and calls validate after each field is filled. Running under the plain Application
 * class keeps the app's own application class out of this test.
 */
package com.cynovia.loyaltyapp.mauritius.modules.payments.makepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The payment form's rule: a station ID comes first, then an amount; each missing field gets its
 * own message and a filled form passes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MakePaymentValidatorTest {

    @Test
    public void stationIdThenAmountAreRequired() {
        MakePaymentValidator validator = new MakePaymentValidator();
        MutableLiveData<String> stationId = new MutableLiveData<>();
        MutableLiveData<String> amount = new MutableLiveData<>();
        MutableLiveData<Integer> stationIdError = new MutableLiveData<>();
        MutableLiveData<Integer> amountError = new MutableLiveData<>();
        // All four setters must run before validate, because it reads the inputs and writes the
        // errors through these holders.
        validator.setStationId(stationId);
        validator.setAmount(amount);
        validator.setStationIdError(stationIdError);
        validator.setAmountError(amountError);

        // With both fields empty, only the station error is asserted, because the station ID is
        // checked first.
        assertFalse(validator.validate());
        assertEquals(Integer.valueOf(R.string.missing_station_id), stationIdError.getValue());

        stationId.setValue("1042");
        assertFalse(validator.validate());
        assertEquals(Integer.valueOf(R.string.missing_amount), amountError.getValue());

        amount.setValue("250");
        assertTrue(validator.validate());
        // On success the amount error is reset to the empty_string resource id, not to null, which
        // clears the earlier message.
        assertEquals(Integer.valueOf(R.string.empty_string), amountError.getValue());
    }
}
