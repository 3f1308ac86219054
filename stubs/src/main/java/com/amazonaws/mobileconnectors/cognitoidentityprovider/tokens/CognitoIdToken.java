package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

/**
 * Stand-in (stubs/) for the AWS SDK's id token: the JWT as issued.
 */
public class CognitoIdToken {
    private final String token;

    public CognitoIdToken(String token) {
        this.token = token;
    }

    public String getJWTToken() {
        return token;
    }
}
