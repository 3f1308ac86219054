package com.cynovia.loyaltyapp.mauritius.modules.splash;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.SyncRepository;
import unnamed.TokenRefreshRepository;
import unnamed.CartRepository;

/**
 * Always builds a SplashViewModel and ignores modelClass. Requesting any other class makes the
 * unchecked cast fail where the result is used.
 */
public class SplashViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final CartRepository loginRepository;
    private final TokenRefreshRepository staticDataRepository;
    private final SyncRepository settingsRepository;

    public SplashViewModelFactory(CartRepository loginRepository, TokenRefreshRepository staticDataRepository, SyncRepository settingsRepository) {
        this.loginRepository = loginRepository;
        this.staticDataRepository = staticDataRepository;
        this.settingsRepository = settingsRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new SplashViewModel(loginRepository, staticDataRepository, settingsRepository);
    }
}
