/*
 * Thin pass-through between the splash screen and three repositories. Requests are forwarded to
 * repository methods, and the getters return the repositories' own LiveData, so results reach
 * anything else observing those repositories too. The activity observes a getter and then triggers
 * the matching request: getForceUpdateResult with checkAppVersion, and getStaticDataStatus with
 * refreshToken.
 */
package com.cynovia.loyaltyapp.mauritius.modules.splash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

import unnamed.SyncRepository;
import unnamed.TokenRefreshRepository;
import unnamed.CartRepository;
import unnamed.ForceUpdateResponse;
import unnamed.ErrorResponse;

public class SplashViewModel extends ViewModel {
    private final CartRepository loginRepository;
    private final TokenRefreshRepository tokenRefreshRepository;
    private final SyncRepository settingsRepository;

    /**
     * Package-private, so code outside this package builds it through SplashViewModelFactory.
     */
    SplashViewModel(CartRepository loginRepository, TokenRefreshRepository tokenRefreshRepository, SyncRepository settingsRepository) {
        this.loginRepository = loginRepository;
        this.tokenRefreshRepository = tokenRefreshRepository;
        this.settingsRepository = settingsRepository;
    }

    void checkAppVersion(String countryId) {
        loginRepository.checkAppVersion(countryId);
    }

    LiveData<Event<Resource<ForceUpdateResponse>>> getForceUpdateResult() {
        return loginRepository.getForceUpdateResult();
    }

    /**
     * Carries the refresh-token result from tokenRefreshRepository.
     */
    public LiveData<Resource<ErrorResponse>> getStaticDataStatus() {
        return tokenRefreshRepository.getRefreshTokenResult();
    }

    public LiveData<Boolean> getStaticDataDownloaded() {
        return settingsRepository.isStaticDataDownloaded();
    }

    /**
     * The id-token hint comes first and the refresh token second; the activity passes the stored
     * username and an empty string.
     */
    public void refreshToken(String idTokenHint, String refreshToken) {
        tokenRefreshRepository.refreshToken(idTokenHint, refreshToken);
    }
}
