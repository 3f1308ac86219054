/*
 * Opens the cart with nothing in it, checks that the empty-cart dialog fragment appears, then
 * checks that its close button finishes the activity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.cart;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: an empty cart shows the empty-cart screen, whose close button leaves the cart. */
@RunWith(RobolectricTestRunner.class)
public class EmptyCartTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void emptyCartScreenClosesTheCart() {
        server.signInWithProfile("alice", "Passw0rd!");
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Lets the fragment transaction that adds the dialog run before the dialog is looked up by
        // its simple class name.
        SignedInBackend.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(EmptyCartDialogFragment.class.getSimpleName()));
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
