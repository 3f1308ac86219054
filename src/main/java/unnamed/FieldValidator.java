/*
 * Puts Validator and PasswordValidator behind one set of check methods and adds local rules for
 * mobile number and terms, so every field yields an int string resource. Callers pass that int to
 * isValid to learn whether the field passed. Nothing is cached: every check runs its rule again on
 * the value given.
 */
package unnamed;

import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.Date;

/**
 * The sign-up form's field rules, each giving a string resource: R.string.empty_string when the
 * value passes, else the message to show.
 */
public class FieldValidator {

    private final Validator profileRules = new Validator();
    private final PasswordValidator passwordRules = new PasswordValidator();

    public int checkFirstName(String firstName) {
        return profileRules.validateFirstName(firstName);
    }

    public int checkLastName(String lastName) {
        return profileRules.validateLastName(lastName);
    }

    public int checkEmail(String email) {
        return profileRules.validateEmail(email);
    }

    public int checkMobile(String mobile) {
        // TextUtils.isEmpty treats null and "" alike, so both give missing_mobile_number. Any
        // non-digit, such as a leading plus sign or a space, gives error_phone_no_not_valid. No
        // length rule applies, so "1" passes.
        if (TextUtils.isEmpty(mobile)) return R.string.missing_mobile_number;
        return TextUtils.isDigitsOnly(mobile) ? R.string.empty_string : R.string.error_phone_no_not_valid;
    }

    /** The password must be given. */
    public int checkPassword(String password) {
        return passwordRules.isPresent(password) ? R.string.empty_string : R.string.missing_password;
    }

    /** The password must be 8 to 30 characters with a lower-case letter, a capital and a digit. */
    public int checkConfirmPassword(String password) {
        return passwordRules.getPasswordErrorResId(password);
    }

    public int checkDateOfBirth(Date dateOfBirth) {
        return profileRules.validateDob(dateOfBirth);
    }

    public int checkCity(String city) {
        return profileRules.validateCity(city);
    }

    /**
     * Null and FALSE both fail. Boolean.TRUE.equals avoids unboxing a null Boolean.
     */
    public int checkTerms(Boolean accepted) {
        return Boolean.TRUE.equals(accepted) ? R.string.empty_string : R.string.accept_terms_required;
    }

    /**
     * True only for R.string.empty_string, so any other id counts as an error, including 0.
     */
    public boolean isValid(int result) {
        return result == R.string.empty_string;
    }
}
