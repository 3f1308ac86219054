/*
 * An immutable pair that Gson writes under the keys subject and body; the annotations, not the
 * field names, set those keys, and values go out as given.
 */
package com.cynovia.loyaltyapp.mauritius.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of sendemail: the subject and text of the contact-us message.
 */
public class SendEmailRequest {

    @SerializedName("subject")
    private final String subject;

    @SerializedName("body")
    private final String body;

    public SendEmailRequest(String subject, String body) {
        this.subject = subject;
        this.body = body;
    }
}
