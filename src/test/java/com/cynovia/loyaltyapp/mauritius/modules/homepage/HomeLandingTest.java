package com.cynovia.loyaltyapp.mauritius.modules.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;
import com.cynovia.loyaltyapp.mauritius.modules.cart.CartActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import unnamed.FragmentHomeBinding;

/**
 * The home screen after sign-in, against the local back end: what a loyalty member and a member without
 * a loyalty card see, adding a catalog item to the cart, and the cart button and side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLandingTest extends CoreJobSupport {
    private HomeActivity home;
    private FragmentHomeBinding binding;

    private void land(String username, String password) throws Exception {
        signIn(username, password);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        binding = DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView());
        for (int i = 0; i < 40; i++) {
            idle(100);
        }
    }

    private boolean inMenu(int id) {
        return ((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(id).isVisible();
    }

    @Test
    public void loyaltyMemberSeesCardCatalogCartAndMemberMenu() throws Exception {
        land("alice", "Passw0rd!");
        assertEquals(View.VISIBLE, binding.contentScroll.getVisibility());
        assertNotNull(binding.cardImage.getDrawable());
        await(() -> binding.transactionsList.getAdapter() != null && binding.transactionsList.getAdapter().getItemCount() > 0);
        assertTrue(shadowOf(home).getOptionsMenu().findItem(R.id.action_notification_count).isVisible());
        assertTrue(inMenu(R.id.nav_cart));
    }

    @Test
    public void memberWithoutCardSeesStatusButNoCatalogNorCart() throws Exception {
        land("bob", "Secret#42");
        assertEquals(View.VISIBLE, binding.statusView.statusLayout.getVisibility());
        assertEquals(View.GONE, binding.transactionsList.getVisibility());
        assertFalse(shadowOf(home).getOptionsMenu().findItem(R.id.action_notification_count).isVisible());
        assertFalse(inMenu(R.id.nav_cart));
    }

    @Test
    public void addingACatalogItemPutsItInTheCart() throws Exception {
        land("alice", "Passw0rd!");
        await(() -> binding.transactionsList.getChildCount() > 0);
        binding.transactionsList.getChildAt(0).findViewById(R.id.add_to_cart).performClick();
        await(() -> ShellApplication.getInstance().getCountryHolder().getCartBaskets().size() == 1);
        assertEquals(home.getString(R.string.item_in_cart, 1).toString(),
                shadowOf(home).getOptionsMenu().findItem(R.id.action_notification_count).getContentDescription().toString());
    }

    @Test
    public void cartButtonAndSideMenuOpenTheirScreens() throws Exception {
        land("alice", "Passw0rd!");
        shadowOf(home).clickMenuItem(R.id.action_notification_count);
        assertEquals(CartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(R.id.nav_profile));
        assertEquals(MyProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sameItemAgainRaisesItsQuantityUnlessThePointsFallShort() throws Exception {
        land("alice", "Passw0rd!");
        ArrayList<Basket> cart = ShellApplication.getInstance().getCountryHolder().getCartBaskets();
        idle(1000);
        await(() -> row("Coffee") != null && row("Oil change voucher") != null);
        row("Coffee").findViewById(R.id.add_to_cart).performClick();
        await(() -> cart.size() == 1);
        row("Coffee").findViewById(R.id.add_to_cart).performClick();
        assertEquals(2, cart.get(0).getQuantity());
        assertEquals(240, cart.get(0).getFinalValue(), 0);

        // 240 points in the cart, and two vouchers of 900 would pass alice's 1250.
        row("Oil change voucher").findViewById(R.id.add_to_cart).performClick();
        await(() -> cart.size() == 2);
        row("Oil change voucher").findViewById(R.id.add_to_cart).performClick();
        assertEquals(1, cart.get(1).getQuantity());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.insufficient_points_balance)));
    }

    @Test
    public void losingTheNetworkShowsTheBannerAndTheStoredCardNumber() throws Exception {
        land("alice", "Passw0rd!");
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        idle(500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.networkBanner).getVisibility());
        assertEquals(home.getString(R.string.card_number_text, backend.state.members.get("alice").cardNumber),
                binding.greetingText.getText().toString());
    }

    private View row(String label) {
        for (int i = 0; i < binding.transactionsList.getChildCount(); i++) {
            if (shows(binding.transactionsList.getChildAt(i), label)) {
                return binding.transactionsList.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
