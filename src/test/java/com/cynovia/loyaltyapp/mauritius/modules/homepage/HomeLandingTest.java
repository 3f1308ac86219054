package com.cynovia.loyaltyapp.mauritius.modules.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.cart.CartActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
