/*
 * Holds the resend-code form's two inputs and their error codes as LiveData for two-way binding
 * with the layout. Both error codes start as the empty string resource. Each is cleared again
 * whenever its field gains focus through the exposed focus listeners. validate checks the phone
 * first and the password second, publishing string resource ids that the fragment and layout turn
 * into text.
 */
package com.cynovia.loyaltyapp.mauritius.modules.forgot_password.resend_code;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;

import unnamed.ValidationHelper;

public class ResendCodeValidator {

    private final MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    private final MutableLiveData<String> newPassword = new MutableLiveData<>();
    private final View.OnFocusChangeListener phoneFocusListener;
    private final View.OnFocusChangeListener passwordFocusListener;
    private final MutableLiveData<Integer> phoneErrorMessage = new MutableLiveData<>();

    public MutableLiveData<Integer> getPasswordErrorMessage() {
        return passwordErrorMessage;
    }

    private final MutableLiveData<Integer> passwordErrorMessage = new MutableLiveData<>();
    private final ValidationHelper formChecker;

    ResendCodeValidator(ValidationHelper formChecker) {
        // The method references are stored once in final fields, so the layout receives the same
        // listener instances on every call.
        this.phoneFocusListener = this::onPhoneFocusChanged;

        this.passwordFocusListener = this::onPasswordFocusChanged;

        this.formChecker = formChecker;

        this.phoneErrorMessage.setValue(R.string.empty_string);
        this.passwordErrorMessage.setValue(R.string.empty_string);
    }

    private void onPhoneFocusChanged(View view, boolean focused) {
        if (focused) {
            phoneErrorMessage.setValue(R.string.empty_string);
        }
    }

    private void onPasswordFocusChanged(View view, boolean focused) {
        if (focused) {
            passwordErrorMessage.setValue(R.string.empty_string);
        }
    }

    public MutableLiveData<Integer> getPhoneErrorMessage() {
        return phoneErrorMessage;
    }

    public MutableLiveData<String> getPhoneNumber() {
        return phoneNumber;
    }

    public MutableLiveData<String> getNewPassword() {
        return newPassword;
    }

    public View.OnFocusChangeListener getPhoneFocusListener() {
        return phoneFocusListener;
    }

    public View.OnFocusChangeListener getPasswordFocusListener() {
        return passwordFocusListener;
    }

    /**
     * Short-circuits: if the phone check fails, validatePassword does not run and the password
     * error keeps its previous value.
     */
    public boolean validate() {
        return validatePhone(true) && validatePassword(true);
    }

    public boolean validatePhone(boolean showFieldMessage) {
        boolean valid = true;

        // checkPhoneNumber returns a string resource id, and isValid decides whether that id
        // counts as success.
        int errorMsg = formChecker.checkPhoneNumber(phoneNumber.getValue());

        if (!formChecker.isValid(errorMsg)) {
            if (showFieldMessage) {
                phoneErrorMessage.setValue(errorMsg);
            }
            valid = false;
        } else {
            // On success the checker's code is written as it is, even when showFieldMessage is
            // false; the flag only hides failures.
            phoneErrorMessage.setValue(errorMsg);

        }

        return valid;
    }

    /**
     * Unlike validatePhone, this method never reads showFieldMessage, so its result is always
     * published.
     */
    boolean validatePassword(boolean showFieldMessage) {
        boolean valid = true;

        String _newPassword = newPassword.getValue();
        // Null and empty input both report the missing-password message.
        if (TextUtils.isEmpty(_newPassword)) {
            valid = false;
            passwordErrorMessage.setValue(R.string.missing_new_password);
        } else if (!_newPassword.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z#?!@$%^&*\\-+|;,_()<>\\{\\}\\(\\)\\\\/\\d]{8,30}$")) {
            valid = false;
            passwordErrorMessage.setValue(R.string.passwordErrMsg);
        } else {
            passwordErrorMessage.setValue(R.string.empty_string);
        }

        return valid;
    }
}
