/*
 * Starts from a confirmed payment by calling showResult on the activity's payments flow directly,
 * with no payment made, then accepts it to reach the receipt. The receipt's toolbar share item is
 * fired, and the started chooser intent is unwrapped to read the shared text.
 */
package com.cynovia.loyaltyapp.mauritius.modules.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.payments.receipt.ReceiptFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PaymentResult;

/** J18 -> J19: from a confirmed payment the receipt opens, and its share action sends the payment's details. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptShareTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void receiptIsSharedAsText() {
        server.signIn("alice", "Passw0rd!");
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class).setup().get();
        // The three strings are the result's texts, and the shared text later begins with them,
        // joined by newlines in this order.
        activity.getPaymentsFlow().showResult(new PaymentResult("Payment confirmed", "Order 42 paid", "Order 42: 250"));
        SignedInBackend.idle();
        // Accepting the result swaps in the receipt; idle runs that fragment transaction before
        // the check.
        activity.findViewById(R.id.acceptButton).performClick();
        SignedInBackend.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ReceiptFragment);

        Toolbar toolbar = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.toolbar);
        // performIdentifierAction runs the share item's handler as a menu tap would.
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // ACTION_CHOOSER wraps the real share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
        // holds the message.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // startsWith leaves room for more lines after the three texts, and the message argument
        // prints the actual text on failure.
        assertTrue(text, text.startsWith("Payment confirmed\nOrder 42 paid\nOrder 42: 250"));
    }
}
