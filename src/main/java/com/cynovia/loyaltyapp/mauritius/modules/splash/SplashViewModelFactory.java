/*
 * Supplies SplashViewModel to ViewModelProvider, built with the three repositories given to the
 * constructor. create ignores the requested class and always builds a SplashViewModel through an
 * unchecked cast, so this factory must be used only for that type.
 */
package com.cynovia.loyaltyapp.mauritius.modules.splash;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.SyncRepository;
import unnamed.TokenRefreshRepository;
import unnamed.CartRepository;

public class SplashViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final CartRepository loginRepository;
    private final TokenRefreshRepository tokenRefreshRepository;
    private final SyncRepository settingsRepository;

    /**
     * The same repository instances go to every view model it creates; ViewModelProvider calls
     * create only when its store lacks an instance.
     */
    public SplashViewModelFactory(CartRepository loginRepository, TokenRefreshRepository tokenRefreshRepository, SyncRepository settingsRepository) {
        this.loginRepository = loginRepository;
        this.tokenRefreshRepository = tokenRefreshRepository;
        this.settingsRepository = settingsRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new SplashViewModel(loginRepository, tokenRefreshRepository, settingsRepository);
    }
}
