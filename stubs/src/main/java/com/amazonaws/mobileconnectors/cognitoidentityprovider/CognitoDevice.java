package com.amazonaws.mobileconnectors.cognitoidentityprovider;

/**
 * Stand-in (stubs/) for the AWS SDK's remembered device; the local user pool remembers none, so sign-in
 * hands null.
 */
public class CognitoDevice {
}
