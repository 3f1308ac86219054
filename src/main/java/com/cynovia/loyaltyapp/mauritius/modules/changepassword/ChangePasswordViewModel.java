/*
 * Holds the state of the password-change form: LiveData for the two inputs and their error
 * messages, listeners that clear a field's error when it gains focus, and validation that fills
 * errors from app string resources. Despite its name, it is a plain object built by the dialog and
 * passed into the ViewModel factory. An empty string means no error, and the dialog turns it into
 * a null content description. The three text watchers do nothing on any callback.
 */
package com.cynovia.loyaltyapp.mauritius.modules.changepassword;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

import unnamed.PasswordValidator;
import androidx.lifecycle.MutableLiveData;

public class ChangePasswordViewModel {


    private final MutableLiveData<String> oldPassword;
    private final MutableLiveData<String> newPassword;

    private final MutableLiveData<String> oldPasswordError;
    private final MutableLiveData<String> newPasswordError;

    private final PasswordValidator passwordValidator;

    private final View.OnFocusChangeListener oldPasswordFocusListener;
    private final View.OnFocusChangeListener newPasswordFocusListener;
    private final TextWatcher oldPasswordWatcher;
    private final TextWatcher newPasswordWatcher;
    private final TextWatcher confirmWatcher;
    /**
     * Holds the application, so resource lookups do not tie this object to an activity.
     */
    private final Context context;

    ChangePasswordViewModel(ShellApplication application) {
        oldPassword = new MutableLiveData<>();
        newPassword = new MutableLiveData<>();

        oldPasswordError = new MutableLiveData<>();
        newPasswordError = new MutableLiveData<>();

        oldPasswordFocusListener = this::onOldPasswordFocusChanged;
        newPasswordFocusListener = this::onNewPasswordFocusChanged;

        oldPasswordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        newPasswordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        confirmWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        passwordValidator = new PasswordValidator();
        this.context = application;

        // Seeded with "" so observers get the no-error state as soon as they attach.
        oldPasswordError.setValue("");
        newPasswordError.setValue("");
    }

    /**
     * Gaining focus clears the error; losing focus leaves the error as it is.
     */
    private void onOldPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            oldPasswordError.setValue("");
        }
    }

    private void onNewPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            newPasswordError.setValue("");
        }
    }

    public MutableLiveData<String> getNewPasswordError() {
        return newPasswordError;
    }

    public MutableLiveData<String> getOldPasswordError() {
        return oldPasswordError;
    }

    public MutableLiveData<String> getNewPassword() {
        return newPassword;
    }

    public MutableLiveData<String> getOldPassword() {
        return oldPassword;
    }

    public View.OnFocusChangeListener getNewPasswordFocusListener() {
        return newPasswordFocusListener;
    }

    public TextWatcher getNewPasswordWatcher() {
        return newPasswordWatcher;
    }

    public View.OnFocusChangeListener getOldPasswordFocusListener() {
        return oldPasswordFocusListener;
    }

    public TextWatcher getOldPasswordWatcher() {
        return oldPasswordWatcher;
    }

    /**
     * The && short-circuits. If the old password is missing, the new password is not checked and
     * its error keeps its previous value.
     */
    public boolean validate() {
        return validateOldPassword(true, oldPassword, oldPasswordError)
                && validateNewPassword(true, newPassword, newPasswordError);

    }

    /**
     * The LiveData pair is passed in rather than read from the fields, so any pair can be checked.
     * With validateEmpty false, a missing password returns false without setting an error; a
     * present password always clears the error.
     */
    boolean validateOldPassword(boolean validateEmpty, MutableLiveData<String> oldPassword, MutableLiveData<String> oldPasswordError) {
        if (!passwordValidator.isPresent(oldPassword.getValue())) {
            if (validateEmpty) {
                oldPasswordError.setValue(context.getString(R.string.missing_old_password));
            }
            return false;
        } else {
            oldPasswordError.setValue("");
            return true;
        }
    }

    /**
     * An empty or null value always sets the missing-password message, whatever validateEmpty is.
     * Otherwise the validator's resource id decides: a valid id clears the error and returns true.
     * An invalid id sets its message only when validateEmpty is true, as it is in validate().
     */
    boolean validateNewPassword(boolean validateEmpty, MutableLiveData<String> newPassword, MutableLiveData<String> newPasswordError) {
        if (TextUtils.isEmpty(newPassword.getValue())) {
            newPasswordError.setValue(context.getString(R.string.missing_new_password));
        } else {
            // A single id both carries the verdict, read by isValid, and names the error string to
            // show.
            int resId = passwordValidator.getPasswordErrorResId(newPassword.getValue());
            if (passwordValidator.isValid(resId)) {
                    newPasswordError.setValue("");
                    return true;

            } else {
                if (validateEmpty) {
                    newPasswordError.setValue(context.getString(resId));
                }
            }
        }
        return false;
    }
}
