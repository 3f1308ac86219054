/*
 * validate returns one of three string resource ids, checked in order. It returns missing for an
 * empty value, not valid for non-digits or a wrong length, and empty_string otherwise. The
 * required length is read from the application's current country on every call. The two isValid
 * overloads test either that id or the text it resolves to.
 */
package unnamed;

import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.MobileNumberValidator;

/**
 * Checks a mobile number typed without its dial code against the chosen country's rule: digits
 * only, as many as a national mobile number has. The result is a string resource id;
 * R.string.empty_string means the number is valid.
 */
public class MobileValidator implements InputValidator {

    public int validate(String mobileNumber) {
        // A null and an empty string are both reported as missing.
        if (TextUtils.isEmpty(mobileNumber)) {
            return R.string.missing_mobile_number;
        }
        // The length is looked up on each call, so a country change applies at once. For a rule of
        // 8 digits, "5123456" fails on length and "5123 4567" fails on the space.
        int numberLength = MobileNumberValidator.forCountry(ShellApplication.getInstance().getCountryHolder()
                .getCountrySettings().getCountryDetails().getCountryCode()).getNumberLength();
        // TextUtils.isDigitsOnly accepts any Unicode digit, not only ASCII 0 to 9.
        if (!TextUtils.isDigitsOnly(mobileNumber) || mobileNumber.length() != numberLength) {
            return R.string.error_phone_no_not_valid;
        }
        return R.string.empty_string;
    }

    public boolean isValid(int result) {
        return result == R.string.empty_string;
    }

    @Override
    public int getMobileNumberError(String mobileNumber) {
        return validate(mobileNumber);
    }

    /**
     * message is the text of a result; the empty text of R.string.empty_string means valid.
     */
    @Override
    public boolean isValid(String message) {
        return TextUtils.isEmpty(message);
    }
}
