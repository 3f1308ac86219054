/*
 * Validates a code in a single expression and keeps no state: "0423" passes, while null, "", "42"
 * and "4a23" all give the error string.
 */
package unnamed;

import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Checks the four-digit code typed on the code screens: R.string.empty_string when it is whole,
 * otherwise error_otp_not_valid.
 */
public class LoginDataSource {

    public int checkCode(String code) {
        return !TextUtils.isEmpty(code) && code.length() == 4 && TextUtils.isDigitsOnly(code)
                ? R.string.empty_string : R.string.error_otp_not_valid;
    }
}
