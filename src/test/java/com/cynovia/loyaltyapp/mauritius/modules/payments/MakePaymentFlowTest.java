package com.cynovia.loyaltyapp.mauritius.modules.payments;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.widget.EditText;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.payments.payment_confirmation.PaymentConfirmedFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J17 + J18: alice pays 250 at a station; the back end issues a token for 25000 cents at station MU001 and the confirmation shows; a large amount is sent in cents too. */
@RunWith(RobolectricTestRunner.class)
public class MakePaymentFlowTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void paymentIsTokenisedVerifiedAndConfirmed() {
        String[] payment = pay("250");
        assertEquals("25000", payment[0]);
        assertEquals("alice@example.com", payment[1]);
        assertEquals("MU001", payment[3]);
    }

    /** An amount past 21,474,836 units is still sent as its cents (it overflowed an int). */
    @Test
    public void aLargeAmountIsSentInCents() {
        assertEquals("3000000000", pay("30000000")[0]);
    }

    /** Pays the amount at station MU001 from the drawer's payments screen; the payment the back end took. */
    private String[] pay(String amountText) {
        server.signInWithProfile("alice", "Passw0rd!");
        PaymentsActivity activity = SignedInBackend.fromDrawer(R.id.nav_payments, PaymentsActivity.class).get();
        SignedInBackend.idle();
        ((EditText) activity.findViewById(R.id.stationId)).setText("MU001");
        EditText amount = activity.findViewById(R.id.amt);
        // The repository reads whole units, so the field takes no decimal point.
        assertEquals(InputType.TYPE_CLASS_NUMBER, amount.getInputType());
        amount.setText(amountText);
        activity.findViewById(R.id.payButton).performClick();

        SignedInBackend.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PaymentConfirmedFragment ? true : null);
        return server.backend.state.payments.values().iterator().next();
    }
}
