/*
 * Builds CheckUserViewModel instances for a ViewModelProvider, passing on the repositories and
 * session manager given at construction.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.firstscreen;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.CheckUserRepository;
import unnamed.FbUserRepository;
import unnamed.NonLoyaltyUserRepository;
import unnamed.PasswordResetRequest;

public class CheckUserViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final CheckUserRepository userRepository;
    private final PasswordResetRequest sessionManager;
    private final NonLoyaltyUserRepository otpRepository;
    private final FbUserRepository fbRepository;

    public CheckUserViewModelFactory(CheckUserRepository userRepository, PasswordResetRequest sessionManager, NonLoyaltyUserRepository otpRepository, FbUserRepository fbRepository) {
        this.userRepository = userRepository;
        this.sessionManager = sessionManager;
        this.otpRepository = otpRepository;
        this.fbRepository = fbRepository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not looked at: every call returns a new CheckUserViewModel sharing the
        // same four dependencies.
        return (T) new CheckUserViewModel(userRepository, sessionManager, otpRepository, fbRepository);
    }
}
