/*
 * A stateless validator. Its result is a string id meant to be shown directly as the field's error
 * text.
 */
package unnamed;

import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Checks a loyalty card number as typed or scanned. check returns R.string.empty_string for a
 * number made of digits only, else the string id of the error to show.
 */
public class CardNumberChecker {

    public int check(String cardNumber) {
        // Null and empty input fail, and so do spaces, dashes or a leading plus sign. For example,
        // "1234 5678" is invalid while "12345678" passes.
        if (!TextUtils.isEmpty(cardNumber) && TextUtils.isDigitsOnly(cardNumber)) {
            return R.string.empty_string;
        }
        return R.string.invalid_card_number;
    }
}
