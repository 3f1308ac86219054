package com.cynovia.loyaltyapp.mauritius.modules.api;

import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

import java.util.concurrent.CountDownLatch;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import timber.log.Timber;

/**
 * Refreshes the access token when a call is rejected as unauthorized and retries that call with the new
 * token. After three refresh attempts for one request no further refresh is tried for it.
 */
class TokenAuthenticator implements Authenticator {
    final FlowSDKApiClient.Builder builder;
    boolean refreshSucceeded;
    /**
     * Incremented only by TokenRefreshCallback and reset here when a request is first rejected. The
     * limit therefore covers the responses of each request separately.
     */
    int retryCount;

    TokenAuthenticator(FlowSDKApiClient.Builder builder) {
        this.builder = builder;
        this.refreshSucceeded = false;
        this.retryCount = 0;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        Timber.d("Authenticating for response: " + response);

        if (response.priorResponse() == null) {
            retryCount = 0;
        }

        // Counts 0, 1 and 2 still allow a refresh.
        if (retryCount > 2) {
            Timber.d("Count is " + retryCount + ", and therefore not calling authentication flow");
            return null;
        }
        ShellApplication shellApplication = ShellApplication.getInstance();
        // Without a signed-in username no refresh is attempted. Cognito refreshes the session of that
        // user with the refresh token it keeps.
        if (shellApplication.getStateHolder()==null||TextUtils.isEmpty(shellApplication.getStateHolder().getUsername())){
            Timber.d("authenticate: User is not Logged In yet.");
            return null;
        }
        // Blocks the calling thread until the callback counts down. A callback that never runs
        // blocks it indefinitely.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        shellApplication.getAccountManager().signInWithCallback(shellApplication.getStateHolder().getUsername(), "", new TokenRefreshCallback(this, countDownLatch));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            // Restore thread interrupted flag
            Thread.currentThread().interrupt();
        }
        if (refreshSucceeded) {
            Timber.d("Authenticator: Going to continue call after refresh token");
            // Read after await(), so the retried request carries the refreshed token.
            String accessToken = ShellApplication.getInstance().getStateHolder().getAccessToken();
            return response.request().newBuilder()
                    .header(ApiConstants.ACCESS_TOKEN, accessToken)
                    .build();
        } else {
            Timber.d("Authenticator: Going to break this call.");
            return null;
        }
    }

}
