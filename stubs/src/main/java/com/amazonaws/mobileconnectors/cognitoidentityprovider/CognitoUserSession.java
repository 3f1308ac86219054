package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;

/**
 * Stand-in (stubs/) for the AWS SDK's Cognito session: the user's id, access and refresh tokens, valid
 * while the access token has not expired.
 */
public class CognitoUserSession {
    private final CognitoIdToken idToken;
    private final CognitoAccessToken accessToken;
    private final String refreshToken;

    public CognitoUserSession(String idToken, String accessToken, String refreshToken) {
        this.idToken = new CognitoIdToken(idToken);
        this.accessToken = new CognitoAccessToken(accessToken);
        this.refreshToken = refreshToken;
    }

    public CognitoIdToken getIdToken() {
        return idToken;
    }

    public CognitoAccessToken getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Only the access token's expiry counts here; the SDK's isValid also requires the id token to
     * be unexpired.
     */
    public boolean isValid() {
        return accessToken.getExpiration() > System.currentTimeMillis();
    }
}
