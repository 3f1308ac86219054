/*
 * Validates the sign-up form against LiveData holders it does not own. The bind and set methods
 * hand it the view model's input and error holders, and each validate method runs a FieldValidator
 * check, which returns a message resource id, and writes that id to the field's error holder.
 * Every holder must be bound before any validate, clear or initialize call, because the fields
 * start out null. initialize then clears errors and watches the e-mail holder, posting each
 * well-formed address on getMessages for the screen to act on. isValid runs the full check in a
 * fixed order before submission.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.Date;

import unnamed.FieldValidator;
import unnamed.SingleLiveEvent;
import androidx.lifecycle.MutableLiveData;

public class SignupFormValidator {

    private final FieldValidator validator;

    /**
     * Carries each e-mail that passed checkEmail, posted by the observer that initialize
     * registers.
     */
    private final SingleLiveEvent<String> errorMessages = new SingleLiveEvent<>();
    private MutableLiveData<String> firstNameField;
    private MutableLiveData<String> lastNameField;
    private MutableLiveData<String> emailField;
    private MutableLiveData<String> passwordField;
    private MutableLiveData<String> confirmPasswordField;
    private MutableLiveData<Date> dateOfBirthField;
    private MutableLiveData<String> mobileField;
    private MutableLiveData<String> cityField;
    private MutableLiveData<String> otpField;
    private MutableLiveData<Boolean> termsField;
    private MutableLiveData<String> addressField;
    private MutableLiveData<String> postcodeField;
    private MutableLiveData<Integer> firstNameErrorRes;
    private MutableLiveData<Integer> lastNameErrorRes;
    private MutableLiveData<Integer> emailErrorRes;
    private MutableLiveData<Integer> termsErrorRes;
    private MutableLiveData<Integer> passwordErrorRes;
    private MutableLiveData<Integer> confirmPasswordErrorRes;
    private MutableLiveData<Integer> dobErrorRes;
    private MutableLiveData<Integer> mobileErrorRes;
    private MutableLiveData<Integer> cityErrorRes;
    private MutableLiveData<Integer> genderErrorRes;
    private MutableLiveData<Integer> addressErrorRes;
    private MutableLiveData<Integer> postcodeErrorRes;
    private MutableLiveData<String> genderField;
    private MutableLiveData<Integer> otpErrorRes;

    public SignupFormValidator(FieldValidator validator) {
        this.validator = validator;
    }

    /**
     * Every validate method follows this pattern. A valid result always writes its message id,
     * replacing any earlier error id. A failing one is written only when isError is true, so a
     * silent check returns the result without touching the screen: validateTerms(false) on a
     * failing value returns false and leaves termsErrorRes as it was.
     */
    private boolean validateTerms(boolean isError) {
        int message = validator.checkTerms(termsField.getValue());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            termsErrorRes.setValue(message);
        } else {
            if (isError) {
                termsErrorRes.setValue(message);
            }
        }
        return isValid;
    }

    public void setTermsField(MutableLiveData<Boolean> termsField) {
        this.termsField = termsField;
    }

    /**
     * Reads the holder passed to bindPostalCode.
     */
    boolean validateCity(boolean isError) {
        int message = validator.checkCity(cityField.getValue());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            cityErrorRes.setValue(message);
        } else {
            if (isError) {
                cityErrorRes.setValue(message);
            }
        }
        return isValid;
    }

    /**
     * Reads a Date; how null is treated is up to checkDateOfBirth.
     */
    boolean validateDateOfBirth(boolean isError) {
        int message = validator.checkDateOfBirth(dateOfBirthField.getValue());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            dobErrorRes.setValue(message);
        } else {
            if (isError) {
                dobErrorRes.setValue(message);
            }
        }
        return isValid;
    }

    /**
     * The fragment calls this silently before each e-mail existence check.
     */
    boolean validateMobile(boolean isError) {
        int message = validator.checkMobile(mobileField.getValue());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            mobileErrorRes.setValue(message);
        } else {
            if (isError) {
                mobileErrorRes.setValue(message);
            }
        }
        return isValid;
    }

    /**
     * initialize's observer calls checkEmail directly instead, so that path never writes
     * emailErrorRes.
     */
    boolean validateEmail(boolean isError) {
        int message = validator.checkEmail(emailField.getValue());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            emailErrorRes.setValue(message);
        } else {
            if (isError) {
                emailErrorRes.setValue(message);
            }
        }
        return isValid;
    }

    /**
     * When bound through bindPassword and bindMonthIndex, this reads the same holder as
     * validatePassword and writes the same error holder, so its result overwrites the password
     * result.
     */
    boolean validateConfirmPassword(boolean isError) {
        int message = validator.checkConfirmPassword(confirmPasswordField.getValue());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            confirmPasswordErrorRes.setValue(message);
        } else {
            if (isError) {
                confirmPasswordErrorRes.setValue(message);
            }
        }
        return isValid;
    }

    boolean validatePassword(boolean isError) {
        int message = validator.checkPassword(passwordField.getValue());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            passwordErrorRes.setValue(message);
        } else {
            if (isError) {
                passwordErrorRes.setValue(message);
            }
        }
        return isValid;
    }

    /**
     * Public because the fragment gates card loading on a silent first-name check.
     */
    public boolean validateFirstName(boolean isError) {
        int message = validator.checkFirstName(firstNameField.getValue());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            firstNameErrorRes.setValue(message);
        } else {
            if (isError) {
                firstNameErrorRes.setValue(message);
            }
        }
        return isValid;
    }

    boolean validateLastName(boolean isError) {
        int message = validator.checkLastName(lastNameField.getValue());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            lastNameErrorRes.setValue(message);
        } else {
            if (isError) {
                lastNameErrorRes.setValue(message);
            }
        }
        return isValid;
    }

    public SingleLiveEvent<String> getMessages() {
        return errorMessages;
    }

    /**
     * Sets every error holder except the OTP one to the empty-string resource, in order. Any
     * exception, such as from a holder never bound, stops the sequence at that point and is
     * swallowed, leaving the remaining holders unchanged.
     */
    void clearErrors() {
        try {
            firstNameErrorRes.setValue(R.string.empty_string);
            lastNameErrorRes.setValue(R.string.empty_string);
            emailErrorRes.setValue(R.string.empty_string);
            passwordErrorRes.setValue(R.string.empty_string);
            confirmPasswordErrorRes.setValue(R.string.empty_string);
            dobErrorRes.setValue(R.string.empty_string);
            mobileErrorRes.setValue(R.string.empty_string);
            cityErrorRes.setValue(R.string.empty_string);
            genderErrorRes.setValue(R.string.empty_string);
            addressErrorRes.setValue(R.string.empty_string);
            postcodeErrorRes.setValue(R.string.empty_string);
            termsErrorRes.setValue(R.string.empty_string);
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs the checks with isError true and stops at the first failure through &&, so only the
     * first invalid field shows its error. A bad first name, for example, leaves the mobile
     * through terms errors as they were. Gender, address and postcode are not checked here.
     */
    public boolean isValid() {
        return (validateFirstName(true) &&
                validateMobile(true) &&
                validateLastName(true) &&
                validateEmail(true) &&
                validatePassword(true) &&
                validateConfirmPassword(true) &&
                validateDateOfBirth(true) &&
                validateCity(true) &&
                validateTerms(true));
    }

    public void setGenderErrorRes(MutableLiveData<Integer> genderErrorRes) {
        this.genderErrorRes = genderErrorRes;
    }

    public void setCityErrorRes(MutableLiveData<Integer> cityErrorRes) {
        this.cityErrorRes = cityErrorRes;
    }

    public void setDobErrorRes(MutableLiveData<Integer> dobErrorRes) {
        this.dobErrorRes = dobErrorRes;
    }

    public void setMobileErrorRes(MutableLiveData<Integer> mobileErrorRes) {
        this.mobileErrorRes = mobileErrorRes;
    }

    public void setEmailErrorRes(MutableLiveData<Integer> emailErrorRes) {
        this.emailErrorRes = emailErrorRes;
    }

    public void setConfirmPasswordErrorRes(MutableLiveData<Integer> confirmPasswordErrorRes) {
        this.confirmPasswordErrorRes = confirmPasswordErrorRes;
    }

    public void setPasswordErrorRes(MutableLiveData<Integer> passwordErrorRes) {
        this.passwordErrorRes = passwordErrorRes;
    }

    public void setFirstNameErrorRes(MutableLiveData<Integer> firstNameErrorRes) {
        this.firstNameErrorRes = firstNameErrorRes;
    }

    public void setLastNameErrorRes(MutableLiveData<Integer> lastNameErrorRes) {
        this.lastNameErrorRes = lastNameErrorRes;
    }

    public void setAddressErrorRes(MutableLiveData<Integer> addressErrorRes) {
        this.addressErrorRes = addressErrorRes;
    }

    public void setPostcodeErrorRes(MutableLiveData<Integer> postcodeErrorRes) {
        this.postcodeErrorRes = postcodeErrorRes;
    }

    public void setTermsErrorRes(MutableLiveData<Integer> termsErrorRes) {
        this.termsErrorRes = termsErrorRes;
    }

    public void setOtpField(MutableLiveData<String> otpField) {
        this.otpField = otpField;
    }

    public void setCityField(MutableLiveData<String> cityField) {
        this.cityField = cityField;
    }

    public void setDateOfBirthField(MutableLiveData<Date> dateOfBirthField) {
        this.dateOfBirthField = dateOfBirthField;
    }

    public void setMobileField(MutableLiveData<String> mobileField) {
        this.mobileField = mobileField;
    }

    public void setEmailField(MutableLiveData<String> emailField) {
        this.emailField = emailField;
    }

    public void setConfirmPasswordField(MutableLiveData<String> confirmPasswordField) {
        this.confirmPasswordField = confirmPasswordField;
    }

    public void setPasswordField(MutableLiveData<String> passwordField) {
        this.passwordField = passwordField;
    }

    public void setFirstNameField(MutableLiveData<String> firstNameField) {
        this.firstNameField = firstNameField;
    }

    public void setLastNameField(MutableLiveData<String> lastNameField) {
        this.lastNameField = lastNameField;
    }

    public void setAddressField(MutableLiveData<String> addressField) {
        this.addressField = addressField;
    }

    public void setPostcodeField(MutableLiveData<String> postcodeField) {
        this.postcodeField = postcodeField;
    }

    /*
     * The view model's holders, by the role its screen gives them: the postal-code holder carries
     * the city, the index holders carry the error messages (day: OTP, month: password, year: first
     * name, nationality: last name, province: date of birth, city: e-mail, income: city, country:
     * gender, occupation: terms, gender: mobile, title: address, id type: postcode).
     */
    public void bindOtp(MutableLiveData<String> otp) { setOtpField(otp); }
    public void bindMobileNumber(MutableLiveData<String> mobile) { setMobileField(mobile); }
    public void bindFirstName(MutableLiveData<String> firstName) { setFirstNameField(firstName); }
    public void bindLastName(MutableLiveData<String> lastName) { setLastNameField(lastName); }
    /**
     * Stored directly; no validate method reads this holder.
     */
    public void bindGender(MutableLiveData<String> gender) { genderField = gender; }
    public void bindDob(MutableLiveData<Date> dob) { setDateOfBirthField(dob); }
    public void bindEmail(MutableLiveData<String> email) { setEmailField(email); }
    /**
     * Password and confirm password share one holder, so the confirm check sees the password
     * itself.
     */
    public void bindPassword(MutableLiveData<String> password) { setPasswordField(password); setConfirmPasswordField(password); }
    public void bindTermsAccepted(MutableLiveData<Boolean> terms) { setTermsField(terms); }
    /**
     * The ID-number holder becomes the postcode field.
     */
    public void bindIdNumber(MutableLiveData<String> idNumber) { setPostcodeField(idNumber); }
    public void bindPostalCode(MutableLiveData<String> city) { setCityField(city); }
    public void bindAddress(MutableLiveData<String> address) { setAddressField(address); }
    /**
     * The OTP error has its own field, and only initialize resets it.
     */
    public void bindDayIndex(MutableLiveData<Integer> otpError) { otpErrorRes = otpError; }
    /**
     * One holder receives both password errors.
     */
    public void bindMonthIndex(MutableLiveData<Integer> passwordError) { setPasswordErrorRes(passwordError); setConfirmPasswordErrorRes(passwordError); }
    public void bindYearIndex(MutableLiveData<Integer> firstNameError) { setFirstNameErrorRes(firstNameError); }
    public void bindOccupationIndex(MutableLiveData<Integer> termsError) { setTermsErrorRes(termsError); }
    public void bindNationalityIndex(MutableLiveData<Integer> lastNameError) { setLastNameErrorRes(lastNameError); }
    public void bindCountryIndex(MutableLiveData<Integer> genderError) { setGenderErrorRes(genderError); }
    public void bindProvinceIndex(MutableLiveData<Integer> dobError) { setDobErrorRes(dobError); }
    public void bindCityIndex(MutableLiveData<Integer> emailError) { setEmailErrorRes(emailError); }
    public void bindIncomeIndex(MutableLiveData<Integer> cityError) { setCityErrorRes(cityError); }
    public void bindTitleIndex(MutableLiveData<Integer> addressError) { setAddressErrorRes(addressError); }
    public void bindGenderIndex(MutableLiveData<Integer> mobileError) { setMobileErrorRes(mobileError); }
    public void bindIdTypeIndex(MutableLiveData<Integer> postcodeError) { setPostcodeErrorRes(postcodeError); }

    /** Clears the errors; each well-formed e-mail typed is then posted to getMessages() for the existence check. */
    public void initialize() {
        clearErrors();
        // clearErrors skips the OTP error holder, so it is reset here; this throws if bindDayIndex
        // has not run.
        otpErrorRes.setValue(R.string.empty_string);
        // Keeps repeated calls from stacking observers; hasObservers counts any observer on the
        // holder, including ones added by other code.
        if (emailField.hasObservers()) return;
        // observeForever ties the observer to no lifecycle, so it keeps firing for as long as the
        // holder lives. It also receives the current value at once if one is set.
        emailField.observeForever(email -> {
            if (validator.isValid(validator.checkEmail(email))) errorMessages.setValue(email);
        });
    }
}
