package com.cynovia.loyaltyapp.mauritius.modules.api;

import retrofit2.Callback;

/**
 * Base of the Retrofit callbacks of the account calls. A call rejected for an expired token is
 * retried by TokenAuthenticator before a callback sees its reply, so subclasses only handle the
 * final reply or failure.
 */
public abstract class CallbackWithRetry<T> implements Callback<T> {
}
