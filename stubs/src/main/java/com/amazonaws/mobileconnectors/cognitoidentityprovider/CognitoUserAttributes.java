package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import java.util.Map;

/**
 * Stand-in (stubs/) for the AWS SDK's user attributes: attribute name to value.
 */
public class CognitoUserAttributes {
    private final Map<String, String> attributes;

    public CognitoUserAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
