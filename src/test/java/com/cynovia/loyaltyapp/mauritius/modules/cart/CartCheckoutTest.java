package com.cynovia.loyaltyapp.mauritius.modules.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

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

/** J9 (+J11): alice checks out a coffee (120 points) from her cart; the back end spends the points and the success screen shows, or it refuses and the cart stays. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void checkoutPlacesTheOrderAndShowsSuccess() {
        server.signInWithProfile("alice", "Passw0rd!");
        CatalogEntity coffee = new Gson().fromJson("{\"idCatalog\":\"2\",\"labelCatalog\":\"Coffee\",\"finalValue\":\"120\"}", CatalogEntity.class);
        ShellApplication.getInstance().getCountryHolder().getCartBaskets().add(new Basket(false, coffee));
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();

        CartFragment cart = (CartFragment) activity.getSupportFragmentManager().findFragmentByTag(CartActivity.CART_FRAGMENT_TAG);
        SignedInBackend.find(cart.getView(), Button.class, activity.getString(R.string.checkout)).performClick();

        SignedInBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag(SuccessOrderFragment.class.getSimpleName()));
        assertEquals(1130, server.backend.state.find("alice").points, 0.001);
        assertEquals(1, server.backend.state.find("alice").orders.size());
        assertTrue(ShellApplication.getInstance().getCountryHolder().getCartBaskets().isEmpty());
    }

    @Test
    public void orderTheBackEndRefusesKeepsTheCartAndShowsWhy() {
        server.signInWithProfile("alice", "Passw0rd!");
        server.backend.state.find("alice").points = 100;
        CatalogEntity coffee = new Gson().fromJson("{\"idCatalog\":\"2\",\"labelCatalog\":\"Coffee\",\"finalValue\":\"120\"}", CatalogEntity.class);
        ShellApplication.getInstance().getCountryHolder().getCartBaskets().add(new Basket(false, coffee));
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();

        CartFragment cart = (CartFragment) activity.getSupportFragmentManager().findFragmentByTag(CartActivity.CART_FRAGMENT_TAG);
        SignedInBackend.find(cart.getView(), Button.class, activity.getString(R.string.checkout)).performClick();

        assertEquals("Insufficient points", SignedInBackend.dialogText());
        assertEquals(1, ShellApplication.getInstance().getCountryHolder().getCartBaskets().size());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(SuccessOrderFragment.class.getSimpleName()));
    }
}
