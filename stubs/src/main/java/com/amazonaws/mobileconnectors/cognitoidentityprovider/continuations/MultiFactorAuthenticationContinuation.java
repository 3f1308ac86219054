package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

/**
 * Stand-in (stubs/) for the AWS SDK's multi-factor continuation; the local user pool asks for no code.
 */
public class MultiFactorAuthenticationContinuation {
}
