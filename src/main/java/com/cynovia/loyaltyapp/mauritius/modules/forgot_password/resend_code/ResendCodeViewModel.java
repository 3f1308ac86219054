/*
 * Keeps the resend-code form's dependencies and sends the request through the repository once the
 * checks pass. The dial code and a second session value are read once, at construction, so a
 * retained instance does not see later session changes. The result stream comes straight from the
 * repository, and simple errors go out as a single-delivery resource id.
 */
package com.cynovia.loyaltyapp.mauritius.modules.forgot_password.resend_code;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

import unnamed.ResendCodeRepository;
import unnamed.ResendCodeResponse;
import unnamed.SingleLiveEvent;
import unnamed.UserSession;

public class ResendCodeViewModel extends ViewModel {

    private final ResendCodeRepository repository;
    private final ResendCodeValidator validator;
    private String countryCode;
    private final String phoneNumber;
    private final SingleLiveEvent<Integer> errorMessage = new SingleLiveEvent<>();

    ResendCodeViewModel(ResendCodeRepository repository, UserSession countryHolder, ResendCodeValidator validator) {
        this.repository = repository;
        this.validator = validator;

        countryCode = countryHolder.getCountrySettings().getCountryDetails().getDialCode();
        // Strips the plus sign, so for example +44 is sent as 44.
        countryCode = countryCode.replace("+", "");

        // The field named phoneNumber is filled from the session's country name. That value is
        // what submit checks and what it sends as the second argument.
        phoneNumber = countryHolder.getCountryName();
    }

    LiveData<Event<Resource<ResendCodeResponse>>> getResendResult() {
        return repository.getResult();
    }

    public SingleLiveEvent<Integer> getErrorMessage() {
        return errorMessage;
    }

    public ResendCodeValidator getValidator() {
        return validator;
    }

    public void submit() {

        // An empty value stops submission with a one-off error before any field validation runs.
        if (TextUtils.isEmpty(phoneNumber)) {
            errorMessage.setValue(R.string.error_phone_no_not_valid);
            return;
        }

        if (!validator.validate()) {
            return;
        }

        // The arguments go in this order: dial code, the session value, the new password, then the
        // phone field's value.
        repository.resendCode(countryCode, phoneNumber, validator.getNewPassword().getValue(), validator.getPhoneNumber().getValue());
    }
}
