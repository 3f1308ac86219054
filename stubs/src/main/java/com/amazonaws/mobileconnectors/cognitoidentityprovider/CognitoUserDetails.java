package com.amazonaws.mobileconnectors.cognitoidentityprovider;

/**
 * Stand-in (stubs/) for the AWS SDK's user details: the user's attributes as the user pool returns them.
 */
public class CognitoUserDetails {
    private final CognitoUserAttributes attributes;

    public CognitoUserDetails(CognitoUserAttributes attributes) {
        this.attributes = attributes;
    }

    public CognitoUserAttributes getAttributes() {
        return attributes;
    }
}
