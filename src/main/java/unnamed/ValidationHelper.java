/*
 * Holds no state: each check maps a value to a message resource, and isValid turns that resource
 * back into pass or fail.
 */
package unnamed;

import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.Date;

/**
 * Checks of the forgot-password and forgot-username forms. Each check returns
 * R.string.empty_string when the value passes, otherwise the message's string resource.
 */
public class ValidationHelper {

    /**
     * The verification code received by SMS: digits only.
     */
    public int checkPhoneNumber(String code) {
        // Null or empty fails before isDigitsOnly runs; e.g. "1234" passes and "12a4" fails.
        return TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code) ? R.string.error_otp_not_valid : R.string.empty_string;
    }

    public int checkMobileNumber(String mobileNumber) {
        return TextUtils.isEmpty(mobileNumber) || !TextUtils.isDigitsOnly(mobileNumber)
                ? R.string.error_phone_no_not_valid : R.string.empty_string;
    }

    public int checkDob(Date dob) {
        // Only presence is checked; any date, past or future, passes.
        return dob == null ? R.string.missing_dob : R.string.empty_string;
    }

    public boolean isValid(int errorRes) {
        return errorRes == R.string.empty_string;
    }
}
