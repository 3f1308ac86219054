package com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.Date;

import unnamed.FieldValidator;
import unnamed.SingleLiveEvent;
import unnamed.kx1;

/**
 * Validates the sign-up fields held by the view model. Every value and error holder must be set
 * through its setter before its validate method runs, or that method throws a
 * NullPointerException.
 */
public class SignupFormValidator {

    private final FieldValidator validator;

    /**
     * The fragment treats each value from this event as a mobile number to check.
     */
    private final SingleLiveEvent<String> errorMessages = new SingleLiveEvent<>();
    private kx1<String> firstNameField;
    private kx1<String> lastNameField;
    private kx1<String> emailField;
    private kx1<String> passwordField;
    private kx1<String> confirmPasswordField;
    private kx1<Date> dateOfBirthField;
    private kx1<String> mobileField;
    private kx1<String> cityField;
    private kx1<String> otpField;
    private kx1<Boolean> termsField;
    private kx1<String> addressField;
    private kx1<String> postcodeField;
    private kx1<Integer> firstNameErrorRes;
    private kx1<Integer> lastNameErrorRes;
    private kx1<Integer> emailErrorRes;
    private kx1<Integer> termsErrorRes;
    private kx1<Integer> passwordErrorRes;
    private kx1<Integer> confirmPasswordErrorRes;
    private kx1<Integer> dobErrorRes;
    private kx1<Integer> mobileErrorRes;
    private kx1<Integer> cityErrorRes;
    private kx1<Integer> genderErrorRes;
    private kx1<Integer> addressErrorRes;
    private kx1<Integer> postcodeErrorRes;

    public SignupFormValidator(FieldValidator validator) {
        this.validator = validator;
    }

    /**
     * All validate methods follow the same rule. A valid code is always published. An invalid code
     * is published only when isError is true, so a silent check never puts up an error. The return
     * value says whether the field passed.
     */
    private boolean validateTerms(boolean isError) {
        int message = validator.checkTerms(termsField.f());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            termsErrorRes.p(message);
        } else {
            if (isError) {
                termsErrorRes.p(message);
            }
        }
        return isValid;
    }

    public void setTermsField(kx1<Boolean> termsField) {
        this.termsField = termsField;
    }

    boolean validateCity(boolean isError) {
        int message = validator.checkCity(cityField.f());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            cityErrorRes.p(message);
        } else {
            if (isError) {
                cityErrorRes.p(message);
            }
        }
        return isValid;
    }

    boolean validateDateOfBirth(boolean isError) {
        int message = validator.checkDateOfBirth(dateOfBirthField.f());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            dobErrorRes.p(message);
        } else {
            if (isError) {
                dobErrorRes.p(message);
            }
        }
        return isValid;
    }

    boolean validateMobile(boolean isError) {
        int message = validator.checkMobile(mobileField.f());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            mobileErrorRes.p(message);
        } else {
            if (isError) {
                mobileErrorRes.p(message);
            }
        }
        return isValid;
    }

    boolean validateEmail(boolean isError) {
        int message = validator.checkEmail(emailField.f());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            emailErrorRes.p(message);
        } else {
            if (isError) {
                emailErrorRes.p(message);
            }
        }
        return isValid;
    }

    boolean validateConfirmPassword(boolean isError) {
        int message = validator.checkConfirmPassword(confirmPasswordField.f());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            confirmPasswordErrorRes.p(message);
        } else {
            if (isError) {
                confirmPasswordErrorRes.p(message);
            }
        }
        return isValid;
    }

    boolean validatePassword(boolean isError) {
        int message = validator.checkPassword(passwordField.f());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            passwordErrorRes.p(message);
        } else {
            if (isError) {
                passwordErrorRes.p(message);
            }
        }
        return isValid;
    }

    public boolean validateFirstName(boolean isError) {
        int message = validator.checkFirstName(firstNameField.f());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            firstNameErrorRes.p(message);
        } else {
            if (isError) {
                firstNameErrorRes.p(message);
            }
        }
        return isValid;
    }

    boolean validateLastName(boolean isError) {
        int message = validator.checkLastName(lastNameField.f());
        boolean isValid = false;
        if (validator.isValid(message)) {
            isValid = true;
            lastNameErrorRes.p(message);
        } else {
            if (isError) {
                lastNameErrorRes.p(message);
            }
        }
        return isValid;
    }

    public SingleLiveEvent<String> getMessages() {
        return errorMessages;
    }

    /**
     * Holders are reset in this order. If one is still unset, the exception silently ends the
     * resets there, and the holders after it keep their current errors.
     */
    void clearErrors() {
        try {
            firstNameErrorRes.p(R.string.empty_string);
            lastNameErrorRes.p(R.string.empty_string);
            emailErrorRes.p(R.string.empty_string);
            passwordErrorRes.p(R.string.empty_string);
            confirmPasswordErrorRes.p(R.string.empty_string);
            dobErrorRes.p(R.string.empty_string);
            mobileErrorRes.p(R.string.empty_string);
            cityErrorRes.p(R.string.empty_string);
            genderErrorRes.p(R.string.empty_string);
            addressErrorRes.p(R.string.empty_string);
            postcodeErrorRes.p(R.string.empty_string);
            termsErrorRes.p(R.string.empty_string);
        } catch (Exception ignored) {
        }
    }

    /**
     * The && chain stops at the first failing field, so only that field shows its error. The order
     * is first name, mobile, last name, email, password, confirm password, date of birth, city,
     * then terms. Gender, address, postcode and OTP are not checked here.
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

    public void setGenderErrorRes(kx1<Integer> genderErrorRes) {
        this.genderErrorRes = genderErrorRes;
    }

    public void setCityErrorRes(kx1<Integer> cityErrorRes) {
        this.cityErrorRes = cityErrorRes;
    }

    public void setDobErrorRes(kx1<Integer> dobErrorRes) {
        this.dobErrorRes = dobErrorRes;
    }

    public void setMobileErrorRes(kx1<Integer> mobileErrorRes) {
        this.mobileErrorRes = mobileErrorRes;
    }

    public void setEmailErrorRes(kx1<Integer> emailErrorRes) {
        this.emailErrorRes = emailErrorRes;
    }

    public void setConfirmPasswordErrorRes(kx1<Integer> confirmPasswordErrorRes) {
        this.confirmPasswordErrorRes = confirmPasswordErrorRes;
    }

    public void setPasswordErrorRes(kx1<Integer> passwordErrorRes) {
        this.passwordErrorRes = passwordErrorRes;
    }

    public void setFirstNameErrorRes(kx1<Integer> firstNameErrorRes) {
        this.firstNameErrorRes = firstNameErrorRes;
    }

    public void setLastNameErrorRes(kx1<Integer> lastNameErrorRes) {
        this.lastNameErrorRes = lastNameErrorRes;
    }

    public void setAddressErrorRes(kx1<Integer> addressErrorRes) {
        this.addressErrorRes = addressErrorRes;
    }

    public void setPostcodeErrorRes(kx1<Integer> postcodeErrorRes) {
        this.postcodeErrorRes = postcodeErrorRes;
    }

    public void setTermsErrorRes(kx1<Integer> termsErrorRes) {
        this.termsErrorRes = termsErrorRes;
    }

    public void setOtpField(kx1<String> otpField) {
        this.otpField = otpField;
    }

    public void setCityField(kx1<String> cityField) {
        this.cityField = cityField;
    }

    public void setDateOfBirthField(kx1<Date> dateOfBirthField) {
        this.dateOfBirthField = dateOfBirthField;
    }

    public void setMobileField(kx1<String> mobileField) {
        this.mobileField = mobileField;
    }

    public void setEmailField(kx1<String> emailField) {
        this.emailField = emailField;
    }

    public void setConfirmPasswordField(kx1<String> confirmPasswordField) {
        this.confirmPasswordField = confirmPasswordField;
    }

    public void setPasswordField(kx1<String> passwordField) {
        this.passwordField = passwordField;
    }

    public void setFirstNameField(kx1<String> firstNameField) {
        this.firstNameField = firstNameField;
    }

    public void setLastNameField(kx1<String> lastNameField) {
        this.lastNameField = lastNameField;
    }

    public void setAddressField(kx1<String> addressField) {
        this.addressField = addressField;
    }

    public void setPostcodeField(kx1<String> postcodeField) {
        this.postcodeField = postcodeField;
    }
}
