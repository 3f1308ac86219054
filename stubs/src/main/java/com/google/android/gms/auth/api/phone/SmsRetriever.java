package com.google.android.gms.auth.api.phone;

import android.content.Context;

/**
 * Stand-in (stubs/) for the SMS Retriever API of play-services-auth-api-phone, with only the members the
 * app calls (registration step 2, ResendCodeFragment, ForgotUserTwoFragment, UpdateMobileNumberFragment).
 * The real client asks Google Play services to listen for the app's SMS, which this host does not have.
 * Play services' part after that, broadcasting SMS_RETRIEVED with the message to the app, is the run's.
 */
public final class SmsRetriever {
    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
