/*
 * Stateless checks that map a field value to an error message resource. Each one tests only for
 * null or empty text, so a value of " " passes.
 */
package unnamed;

import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Checks of the sign-in forms. Each check returns R.string.empty_string when the value passes,
 * otherwise the string resource of the message shown under the field.
 */
public class FormValidator {

    public int validate(String value) {
        return TextUtils.isEmpty(value) ? R.string.missing_field : R.string.empty_string;
    }

    public int checkName(String name) {
        return TextUtils.isEmpty(name) ? R.string.missing_username : R.string.empty_string;
    }

    public int checkPassword(String password) {
        return TextUtils.isEmpty(password) ? R.string.missing_password : R.string.empty_string;
    }

    /**
     * True only for empty_string, the resource that means no error.
     */
    public boolean isValid(int errorRes) {
        return errorRes == R.string.empty_string;
    }
}
