package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

/**
 * Stand-in (stubs/) for the AWS SDK's challenge continuation; the local user pool sets no challenge.
 */
public class ChallengeContinuation {
}
