/*
 * Drives the cart screen end to end against the local back end held by the SignedInBackend rule. A
 * coffee is put into the application-wide cart list kept by the country holder. Then the cart
 * activity is opened and checkout is pressed. One test raises the quantity, checks the total and
 * the points spent, then backs out of the success screen. The other test lowers the member's
 * balance first, so the back end refuses the order. The cart is filled before the activity is
 * built, because an empty cart at opening brings up the empty-cart screen instead.
 */
package com.cynovia.loyaltyapp.mauritius.modules.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FragmentCartBinding;

/** J9 (+J11): alice takes two coffees (120 points each) in her cart, whose total follows, and checks out; the back end spends the points and the success screen shows, or it refuses and the cart stays. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a new rule. Its
     * backend.state is the back end's data: the assertions read it and the refusal test edits it.
     */
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void checkoutPlacesTheOrderAndShowsSuccess() {
        server.signInWithProfile("alice", "Passw0rd!");
        // Only the id, the label and the value in points are set. finalValue arrives as a string,
        // and 120 is the per-coffee price that the totals below multiply.
        CatalogEntity coffee = new Gson().fromJson("{\"idCatalog\":\"2\",\"labelCatalog\":\"Coffee\",\"finalValue\":\"120\"}", CatalogEntity.class);
        // The basket goes straight into the shared cart list, which is the same list that the
        // screen and the checkout read.
        ShellApplication.getInstance().getCountryHolder().getCartBaskets().add(new Basket(false, coffee));
        // Reached from the navigation drawer's cart entry rather than built directly.
        CartActivity activity = SignedInBackend.fromDrawer(R.id.nav_cart, CartActivity.class).get();

        CartFragment cart = (CartFragment) activity.getSupportFragmentManager().findFragmentByTag(CartActivity.CART_FRAGMENT_TAG);
        // "+": a second coffee, which her points cover.
        SignedInBackend.<View>await(() -> cart.getView().findViewById(R.id.quantityButton)).performClick();
        // One press of the button takes the first basket from 1 to 2.
        assertEquals(2, ShellApplication.getInstance().getCountryHolder().getCartBaskets().get(0).getQuantity());
        // 2 × 120 = 240, shown in the label bound as promoLabel.
        assertEquals("Total: 240 points", DataBindingUtil.<FragmentCartBinding>findBinding(cart.getView()).promoLabel.getText().toString());
        SignedInBackend.find(cart.getView(), Button.class, activity.getString(R.string.checkout)).performClick();

        // Waits until the success fragment is added under its simple class name, which happens
        // only after the order call returns.
        SignedInBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag(SuccessOrderFragment.class.getSimpleName()));
        // The balance of 1250 that the catalog test gives this member, minus 240, leaves 1010. The
        // delta allows for points held as a floating value.
        assertEquals(1010, server.backend.state.find("alice").points, 0.001);
        assertEquals(1, server.backend.state.find("alice").orders.size());
        // A placed order empties the shared cart.
        assertTrue(ShellApplication.getInstance().getCountryHolder().getCartBaskets().isEmpty());
        // Back on the success screen closes the cart, and nothing else.
        activity.onBackPressed();
        SignedInBackend.idle();
        assertTrue(activity.isFinishing());
        // The cart is now empty, yet closing must not bring up the empty-cart dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(EmptyCartDialogFragment.class.getSimpleName()));
    }

    @Test
    public void orderTheBackEndRefusesKeepsTheCartAndShowsWhy() {
        server.signInWithProfile("alice", "Passw0rd!");
        // 100 points is below even one coffee at 120, so the back end refuses the order.
        server.backend.state.find("alice").points = 100;
        CatalogEntity coffee = new Gson().fromJson("{\"idCatalog\":\"2\",\"labelCatalog\":\"Coffee\",\"finalValue\":\"120\"}", CatalogEntity.class);
        ShellApplication.getInstance().getCountryHolder().getCartBaskets().add(new Basket(false, coffee));
        // Built directly rather than through the drawer.
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();

        CartFragment cart = (CartFragment) activity.getSupportFragmentManager().findFragmentByTag(CartActivity.CART_FRAGMENT_TAG);
        SignedInBackend.find(cart.getView(), Button.class, activity.getString(R.string.checkout)).performClick();

        // The back end's refusal reason is what the dialog shows.
        assertEquals("Insufficient points", SignedInBackend.dialogText());
        // The basket is kept, and no success fragment is added.
        assertEquals(1, ShellApplication.getInstance().getCountryHolder().getCartBaskets().size());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(SuccessOrderFragment.class.getSimpleName()));
    }
}
