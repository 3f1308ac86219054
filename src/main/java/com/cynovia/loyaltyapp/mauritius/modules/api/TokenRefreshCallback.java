/*
 * Reports the result of the sign-in that TokenAuthenticator starts: it sets that authenticator's
 * retryCount and refreshSucceeded, then releases the latch the authenticator waits on.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api;

import java.util.concurrent.CountDownLatch;

import unnamed.SignInCallback;
import timber.log.Timber;

class TokenRefreshCallback implements SignInCallback {
    final TokenAuthenticator authenticator;
    final CountDownLatch latch;

    TokenRefreshCallback(TokenAuthenticator tokenAuthenticator, CountDownLatch countDownLatch) {
        this.authenticator = tokenAuthenticator;
        this.latch = countDownLatch;
    }

    @Override
    public void onSuccess() {
        Timber.d("Refreshing Access token using Refresh token: Success");
        authenticator.retryCount++;
        authenticator.refreshSucceeded = true;
        // Counting down last makes the field writes above visible to the thread returning from
        // await.
        latch.countDown();
    }

    @Override
    public void onFailure() {
        Timber.d("Refreshing Access token: Failured");
        authenticator.retryCount++;
        authenticator.refreshSucceeded = false;
        // The session-expired event fires before the latch is released and before the
        // authenticator gives up the call.
        authenticator.builder.liveSessionExpireEvent.call();
        latch.countDown();
    }

}
