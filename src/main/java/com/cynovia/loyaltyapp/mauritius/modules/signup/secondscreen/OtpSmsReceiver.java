/*
 * Receives the SMS retriever broadcast, takes the first run of four digits from the message and
 * hands it to one static listener, which the sign-up fragment installs when its retriever starts
 * and clears in onDestroyView.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import timber.log.Timber;


public class OtpSmsReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener serves every receiver instance until it is replaced or set to null.
     */
    private static OtpListener listener;
    /**
     * Both branches of the leading group match an empty string, so find() returns the first four
     * consecutive digits anywhere: "Code 567890" gives "5678".
     */
    final Pattern otpPattern = Pattern.compile("(|^)\\d{4}");

    public static void setListener(OtpListener listener) {
        OtpSmsReceiver.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = null;
            if (extras != null) {
                status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            }
            handleSmsResult(status, extras);
        }

    }

    /**
     * A null status, which also comes from missing extras, and status codes other than the two
     * handled are ignored. If no digits match, the message is missing or reading it throws, the
     * listener still receives an empty string.
     */
    private void handleSmsResult(Status smsRetrieverStatus, Bundle extras) {
        if (smsRetrieverStatus != null)
            switch (smsRetrieverStatus.getStatusCode()) {
                // message retrieved
                case 0:
                    String fiveDigitPin = "";
                    //Extract the message string from the intent
                    try {
                        String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                        if (null != message) {
                            Matcher matcher = otpPattern.matcher(message);
                            if (matcher.find()) {
                                fiveDigitPin = matcher.group(0);
                            }
                        }
                    } catch (Exception e) {
                        Timber.d("OTPSmsErceiver: " + e.getMessage());
                    }
                    if (null != listener) {
                        listener.onSuccess(fiveDigitPin);
                    }
                    break;
                // retrieval failed
                case 15:
                    if (null != listener) {
                        listener.onFailure("Failed to extract from Broadcast Receiver");
                    }
                    break;
            }
    }

    public interface OtpListener {
        void onSuccess(String otp);

        void onFailure(String responseMsg);
    }

}
