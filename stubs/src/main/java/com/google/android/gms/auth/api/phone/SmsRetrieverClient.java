package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in (stubs/) for the SMS Retriever client of play-services-auth-api-phone (see SmsRetriever).
 * Starting the retriever succeeds at once, as Play services' does when it starts listening; the message
 * then comes as the SMS_RETRIEVED broadcast.
 */
public class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
