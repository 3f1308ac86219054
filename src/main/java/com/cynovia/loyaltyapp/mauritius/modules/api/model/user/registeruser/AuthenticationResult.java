/*
 * Marker for the AuthenticationResult object. As its own Instantiator factory, create gives back
 * the same instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser;

import unnamed.Instantiator;

/**
 * The "AuthenticationResult" part of the register and token replies. No caller reads a member of
 * it, so it holds none.
 */
public class AuthenticationResult implements Instantiator.Factory<AuthenticationResult> {

    @Override
    public AuthenticationResult create() {
        return this;
    }
}
