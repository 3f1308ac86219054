/*
 * Supplies the fragment's ViewModelProvider with a ResendCodeViewModel built from the repository,
 * session and validator passed in.
 */
package com.cynovia.loyaltyapp.mauritius.modules.forgot_password.resend_code;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ResendCodeRepository;
import unnamed.UserSession;

public class ResendCodeViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final ResendCodeRepository repository;
    private final UserSession settings;
    private final ResendCodeValidator validator;

    public ResendCodeViewModelFactory(ResendCodeRepository repository, UserSession countryHolder, ResendCodeValidator validator) {
        super();
        this.repository = repository;
        this.settings = countryHolder;
        this.validator = validator;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored: whatever class is requested, a ResendCodeViewModel is built and
        // cast to T without a check.
        return (T) new ResendCodeViewModel(repository, settings, validator);
    }
}
