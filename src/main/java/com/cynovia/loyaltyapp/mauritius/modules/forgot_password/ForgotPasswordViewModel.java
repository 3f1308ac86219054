/*
 * Holds the password-reset form and sends it through the repository, whose result LiveData the
 * fragment observes. submit throttles repeated calls and sends the request only when the form is
 * valid.
 */
package com.cynovia.loyaltyapp.mauritius.modules.forgot_password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

import unnamed.ForgotPasswordRepository;
import unnamed.AppUtils;
import unnamed.ForgotPasswordResponse;
import unnamed.PasswordResetRequest;

public class ForgotPasswordViewModel extends ViewModel {
    /**
     * The time of the last submit that passed the throttle, taken from
     * AppUtils.getElapsedRealtime.
     */
    private long lastSubmitTime = 0;
    private final ForgotPasswordRepository repository;
    private final PasswordResetRequest form;

    public ForgotPasswordViewModel(ForgotPasswordRepository repository, PasswordResetRequest form) {
        this.repository = repository;
        this.form = form;
    }

    /**
     * Returns the repository's LiveData directly, so observers see every result the repository
     * posts.
     */
    LiveData<Event<Resource<ForgotPasswordResponse>>> getResult() {
        return repository.getResultLiveData();
    }

    public PasswordResetRequest getForm() {
        return form;
    }

    public void submit() {
        // Ignore repeated submits within one second
        if (AppUtils.getElapsedRealtime() - lastSubmitTime < 1000L) {
            return;
        }
        // The time is recorded before validation, so an invalid submit also starts the one-second
        // window. For example, an invalid submit at 5000 blocks every submit until 6000.
        lastSubmitTime = AppUtils.getElapsedRealtime();
        if (form.isValid()) {
            repository.requestPasswordReset(form.getMobileNumber(), form.getCountryCode());
        }
    }
}
