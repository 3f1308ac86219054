package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

/**
 * Stand-in (stubs/) for the AWS SDK's callbacks of a call with no result (password change).
 */
public interface GenericHandler {
    void onSuccess();

    void onFailure(Exception exception);
}
