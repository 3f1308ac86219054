/*
 * Holds the forgot-username form's date of birth, mobile number and dial code as LiveData, and
 * validates them by writing string resource ids into two error streams. Those error streams are
 * not created here. setDobErrorMessage and setMobileErrorMessage must be called before resetForm
 * or any validate method, or those calls hit null fields. validate checks the date of birth, then
 * the dial code, then the mobile number, and stops at the first failure.
 */
package com.cynovia.loyaltyapp.mauritius.modules.forgotusername.firstscreen;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;

import java.util.Date;

import unnamed.UserSession;
import unnamed.ValidationHelper;

public class ForgotUserOneFormState {

    private MutableLiveData<Date> dob = new MutableLiveData<>();
    private MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    /**
     * Final, unlike dob and mobileNumber, which setters can replace; observers of a replaced
     * instance see no further changes.
     */
    private final MutableLiveData<String> countryCode = new MutableLiveData<>();

    private MutableLiveData<Integer> dobErrorMessage;
    private MutableLiveData<Integer> mobileErrorMessage;
    private final ValidationHelper formChecker;

    ForgotUserOneFormState(ValidationHelper formChecker) {
        this.formChecker = formChecker;
    }

    public MutableLiveData<String> getCountryCode() {
        return countryCode;
    }

    public MutableLiveData<Date> getDob() {
        return dob;
    }

    public MutableLiveData<String> getMobileNumber() {
        return mobileNumber;
    }

    /**
     * Clears both errors and reloads the dial code from the application's session, discarding any
     * code the user typed.
     */
    public void resetForm() {
        dobErrorMessage.setValue(R.string.empty_string);
        mobileErrorMessage.setValue(R.string.empty_string);

        final UserSession countryHolder = ShellApplication.getInstance().getCountryHolder();
        final CountrySettings countrySettings = countryHolder.getCountrySettings();
        countryCode.setValue(countrySettings.getCountryDetails().getDialCode());
    }

    public boolean validate() {
        return validateDob(true) && validateCountryCode() && validateMobile(true);
    }


    boolean validateCountryCode() {
        String countryCodeText = countryCode.getValue();
        // A lone plus sign counts as empty, so + fails while +44 passes.
        if (TextUtils.isEmpty(countryCodeText) || countryCodeText.equalsIgnoreCase("+")) {
            // Dial code errors share the mobile error stream. A later validateMobile overwrites
            // this message, and a passing dial code clears any mobile error.
            mobileErrorMessage.setValue(R.string.error_country_code_not_valid);
            return false;
        }
        mobileErrorMessage.setValue(R.string.empty_string);
        return true;
    }


    boolean validateMobile(boolean showError) {
        boolean valid = true;

        int errorMessage = formChecker.checkMobileNumber(mobileNumber.getValue());
        if (!formChecker.isValid(errorMessage)) {
            if (showError) {
                mobileErrorMessage.setValue(errorMessage);
            }
            valid = false;
        } else {
            // On success the checker's code is published even when showError is false; the flag
            // only hides failures. validateDob follows the same rule.
            mobileErrorMessage.setValue(errorMessage);
        }

        return valid;
    }

    boolean validateDob(boolean showError) {
        boolean valid = true;

        int errorMessage = formChecker.checkDob(dob.getValue());
        if (!formChecker.isValid(errorMessage)) {
            if (showError) {
                dobErrorMessage.setValue(errorMessage);
            }
            valid = false;
        } else {
            dobErrorMessage.setValue(errorMessage);
        }

        return valid;
    }

    public void setDobErrorMessage(MutableLiveData<Integer> dobErrorMessage) {
        this.dobErrorMessage = dobErrorMessage;
    }

    public void setMobileErrorMessage(MutableLiveData<Integer> mobileErrorMessage) {
        this.mobileErrorMessage = mobileErrorMessage;
    }

    public void setDob(MutableLiveData<Date> dob) {
        this.dob = dob;
    }

    public void setMobileNumber(MutableLiveData<String> mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}
