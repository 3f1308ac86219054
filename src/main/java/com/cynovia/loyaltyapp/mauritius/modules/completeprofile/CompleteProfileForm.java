/*
 * Keeps the complete-profile values and their error states as observable holders that a view can
 * bind to in both directions. Each validate method reads one value, asks ValidationRules for a
 * code and writes that code to the matching error holder. validateAll runs these checks in a fixed
 * order. The focus listeners clear a field's error when it gains focus, and the postcode listener
 * also emits a lookup event when focus leaves. Every write uses setValue, so all calls must come
 * from the main thread.
 */
package com.cynovia.loyaltyapp.mauritius.modules.completeprofile;

import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.Date;

import androidx.lifecycle.MutableLiveData;
import unnamed.ValidationRules;
import unnamed.SingleLiveEvent;

/**
 * Holds the profile form fields as live data. Each field has a matching error live data holding a
 * string resource id, and R.string.empty_string means no error is shown.
 */
public class CompleteProfileForm {

    /**
     * Value holders start empty, so the validators receive null until the user types or a caller
     * sets a value.
     */
    private final MutableLiveData<String> firstName = new MutableLiveData<>();
    private final MutableLiveData<String> lastName = new MutableLiveData<>();
    /**
     * The mobile number is kept as a String, so leading zeros or a plus sign reach the validator
     * unchanged.
     */
    private final MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    /**
     * Date of birth is held as a Date, while birth year is a separate String holder checked by its
     * own rule.
     */
    private final MutableLiveData<Date> dateOfBirth = new MutableLiveData<>();
    private final MutableLiveData<String> postcode = new MutableLiveData<>();
    private final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> address = new MutableLiveData<>();
    private final MutableLiveData<String> birthYear = new MutableLiveData<>();

    private final MutableLiveData<Integer> birthYearError = new MutableLiveData<>();

    /**
     * The validator decides both the error code and whether that code counts as valid; this class
     * never inspects codes itself.
     */
    private final ValidationRules validator;

    private final MutableLiveData<Integer> firstNameError = new MutableLiveData<>();
    private final MutableLiveData<Integer> lastNameError = new MutableLiveData<>();
    private final MutableLiveData<Integer> mobileError = new MutableLiveData<>();
    private final MutableLiveData<Integer> dateOfBirthError = new MutableLiveData<>();
    private final MutableLiveData<Integer> postcodeError = new MutableLiveData<>();
    private final MutableLiveData<Integer> emailError = new MutableLiveData<>();
    private final MutableLiveData<Integer> addressError = new MutableLiveData<>();
    private final SingleLiveEvent<String> postcodeLookup = new SingleLiveEvent<>();

    /**
     * Listeners are built once and kept in fields, so each getter returns the same instance every
     * time.
     */
    private final View.OnFocusChangeListener firstNameFocusListener = (v, hasFocus) -> onFirstNameFocusChanged(v, hasFocus);
    private final View.OnFocusChangeListener lastNameFocusListener = (v, hasFocus) -> onLastNameFocusChanged(v, hasFocus);
    private final View.OnFocusChangeListener dateOfBirthFocusListener = (v, hasFocus) -> onDateOfBirthFocusChanged(v, hasFocus);
    /**
     * The postcode listener is the only one that acts when focus is lost; the others act only when
     * focus is gained.
     */
    private final View.OnFocusChangeListener postcodeFocusListener = (v, hasFocus) -> onPostcodeFocusChanged(v, hasFocus);

    /**
     * Errors are cleared here so every error field holds a value before any observer attaches,
     * rather than null.
     */
    public CompleteProfileForm(ValidationRules validator) {
        // The validator must be non-null, because every validate method calls it without a check.
        this.validator = validator;
        clearErrors();
    }

    /**
     * Gaining focus clears this field's error so an old message does not stay up while the user
     * edits.
     */
    private void onFirstNameFocusChanged(View v, boolean hasFocus) {
        // Losing focus leaves the error as it is; the field is checked again only when a validate
        // method runs.
        if (hasFocus) {
            firstNameError.setValue(R.string.empty_string);
        }
    }

    /**
     * Same focus rule as for the first name, applied to the last name.
     */
    private void onLastNameFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            lastNameError.setValue(R.string.empty_string);
        }
    }

    /**
     * Same focus rule, applied to the date of birth; losing focus does nothing here.
     */
    private void onDateOfBirthFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            dateOfBirthError.setValue(R.string.empty_string);
        }
    }

    /**
     * Gaining focus clears the error. Losing focus posts the current postcode as a one-off lookup
     * event, sent as is even when empty or null.
     */
    private void onPostcodeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            postcodeError.setValue(R.string.empty_string);
        } else {
            postcodeLookup.setValue(postcode.getValue());
        }
    }

    /**
     * A passing code is always written, which clears any earlier message. A failing code is shown
     * only when updateState is true, so a silent check can test the field without showing an
     * error. Returns whether the field passed.
     */
    boolean validateFirstName(boolean updateState) {
        boolean isValid = true;
        // Trace: if the validator rejects the value and updateState is false, the method returns
        // false and the holder keeps what it had, for example empty_string from clearErrors, so no
        // message appears.
        int errorCode = validator.validateFirstName(firstName.getValue());
        if (validator.isValid(errorCode)) {
            firstNameError.setValue(errorCode);
        } else {
            isValid = false;
            if (updateState) {
                firstNameError.setValue(errorCode);
            }
        }

        return isValid;
    }

    /**
     * Same rule as validateFirstName, for the last name.
     */
    boolean validateLastName(boolean updateState) {
        boolean isValid = true;
        int errorCode = validator.validateLastName(lastName.getValue());
        if (validator.isValid(errorCode)) {
            lastNameError.setValue(errorCode);
        } else {
            isValid = false;
            if (updateState) {
                lastNameError.setValue(errorCode);
            }
        }

        return isValid;
    }

    /**
     * Same rule as validateFirstName, for the mobile number.
     */
    boolean validateMobile(boolean updateState) {
        boolean isValid = true;
        int errorCode = validator.validateMobileNumber(mobileNumber.getValue());
        if (validator.isValid(errorCode)) {
            mobileError.setValue(errorCode);
        } else {
            isValid = false;
            if (updateState) {
                mobileError.setValue(errorCode);
            }
        }

        return isValid;
    }

    /**
     * Same rule as validateFirstName, for the date of birth.
     */
    boolean validateDateOfBirth(boolean updateState) {
        boolean isValid = true;
        // The Date is passed as is, so a null date reaches the validator when none has been
        // picked.
        int errorCode = validator.validateDateOfBirth(dateOfBirth.getValue());
        if (validator.isValid(errorCode)) {
            dateOfBirthError.setValue(errorCode);
        } else {
            isValid = false;
            if (updateState) {
                dateOfBirthError.setValue(errorCode);
            }
        }

        return isValid;
    }

    /**
     * Same rule as validateFirstName, for the email.
     */
    boolean validateEmail(boolean updateState) {
        boolean isValid = true;
        // Email comes last in validateAll, so there it shows an error only when every earlier
        // field has passed.
        int errorCode = validator.validateEmail(email.getValue());
        if (validator.isValid(errorCode)) {
            emailError.setValue(errorCode);
        } else {
            isValid = false;
            if (updateState) {
                emailError.setValue(errorCode);
            }
        }
        return isValid;

    }

    /**
     * Same rule as validateFirstName, for the postcode.
     */
    boolean validatePostcode(boolean updateState) {
        boolean isValid = true;
        int errorCode = validator.validatePostcode(postcode.getValue());
        if (validator.isValid(errorCode)) {
            postcodeError.setValue(errorCode);
        } else {
            isValid = false;
            if (updateState) {
                postcodeError.setValue(errorCode);
            }
        }

        return isValid;
    }

    // Birth year is optional: an error is shown but never blocks validation
    public boolean validateBirthYear(boolean updateState) {
        boolean isValid = true;
        // With updateState true, a failing year still writes its error, so its message can be on
        // screen while validateAll carries on to the email.
        int errorCode = validator.validateBirthYear(birthYear.getValue());
        if (validator.isValid(errorCode)) {
            birthYearError.setValue(errorCode);
        } else {
            if (updateState) {
                birthYearError.setValue(errorCode);
            }
        }
        return isValid;
    }

    /**
     * Resets all eight error fields, including address and birth year, which validateAll does not
     * update through this path.
     */
    void clearErrors() {
        // empty_string is the shared no-error value. setValue notifies observers even when a
        // holder already holds that value.
        firstNameError.setValue(R.string.empty_string);
        lastNameError.setValue(R.string.empty_string);
        mobileError.setValue(R.string.empty_string);
        dateOfBirthError.setValue(R.string.empty_string);
        postcodeError.setValue(R.string.empty_string);
        emailError.setValue(R.string.empty_string);
        addressError.setValue(R.string.empty_string);
        birthYearError.setValue(R.string.empty_string);
    }

    /**
     * The && chain stops at the first failing field, so only that field's error is shown and later
     * fields keep their earlier error state. The order decides which message appears. Birth year
     * always passes, so email is still checked after it.
     */
    public boolean validateAll() {
        // Example: first and last name pass and mobile fails. validateMobile writes its error and
        // returns false, so date of birth, postcode, birth year and email are not checked, their
        // holders keep their earlier values, and the result is false.
        return validateFirstName(true) && validateLastName(true) && validateMobile(true) && validateDateOfBirth(true) && validatePostcode(true) && validateBirthYear(true) && validateEmail(true);
    }

    /**
     * Getters return the holders themselves, not copies, so a binding that sets a value writes
     * straight into the holder the validators read.
     */
    public View.OnFocusChangeListener getFirstNameFocusListener() {
        return firstNameFocusListener;
    }

    public View.OnFocusChangeListener getLastNameFocusListener() {
        return lastNameFocusListener;
    }

    public MutableLiveData<String> getLastName() {
        return lastName;
    }

    public MutableLiveData<String> getMobileNumber() {
        return mobileNumber;
    }

    public MutableLiveData<String> getBirthYear() {
        return birthYear;
    }

    public MutableLiveData<String> getFirstName() {
        return firstName;
    }

    public MutableLiveData<String> getPostcode() {
        return postcode;
    }

    /**
     * This is a Date holder, so a date picker must set a Date rather than text.
     */
    public MutableLiveData<Date> getDateOfBirth() {
        return dateOfBirth;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<Integer> getBirthYearError() {
        return birthYearError;
    }


    /**
     * Error holders never hold null: the constructor fills them, and every later write is an int
     * code.
     */
    public MutableLiveData<Integer> getFirstNameError() {
        return firstNameError;
    }
    public MutableLiveData<Integer> getLastNameError() {
        return lastNameError;
    }
    public MutableLiveData<Integer> getMobileError() {
        return mobileError;
    }
    public MutableLiveData<Integer> getPostcodeError() {
        return postcodeError;
    }
    public MutableLiveData<Integer> getDateOfBirthError() { return dateOfBirthError; }
    public MutableLiveData<Integer> getEmailError() { return emailError; }
    /**
     * Observers of this event receive the postcode text as it was when focus left the field.
     */
    public SingleLiveEvent<String> getPostcodeLookup() {
        return postcodeLookup;
    }
    public View.OnFocusChangeListener getPostcodeFocusListener() {
        return postcodeFocusListener;
    }
    public View.OnFocusChangeListener getDateOfBirthFocusListener() {
        return dateOfBirthFocusListener;
    }

}
