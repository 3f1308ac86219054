/*
 * Checks change-password input against one regular expression and reports the result as a string
 * resource; isValid then tests for the empty message.
 */
package unnamed;

import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Password rules of the change-password form: 8 to 30 characters with a lower-case letter, an
 * upper-case letter and a digit, as the set-new-password form checks.
 */
public class PasswordValidator {
    /**
     * Lookaheads demand at least one lower-case letter, one upper-case letter and one digit. The
     * character class then allows only letters, digits and the listed symbols, 8 to 30 of them.
     * "Passw0rd" matches; "password1" lacks an upper-case letter, and a space or "." anywhere
     * fails.
     */
    private static final String PASSWORD_PATTERN =
            "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z#?!@$%^&*\\-+|;,_()<>\\{\\}\\(\\)\\\\/\\d]{8,30}$";

    public boolean isPresent(String password) {
        return !TextUtils.isEmpty(password);
    }

    /**
     * R.string.empty_string for a password that follows the rules, otherwise the message.
     */
    public int getPasswordErrorResId(String password) {
        // A null password is reported as the error rather than throwing.
        return password != null && password.matches(PASSWORD_PATTERN) ? R.string.empty_string : R.string.passwordErrMsg;
    }

    public boolean isValid(int resId) {
        return resId == R.string.empty_string;
    }
}
