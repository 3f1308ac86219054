/*
 * Signs a member in against the local back end and builds HomeActivity. It then takes the data
 * binding of the fragment tagged HomeFragment and runs the looper until home's loads settle,
 * before checking views, menus and the screens home starts. Helpers read side-menu visibility,
 * drain the started-activity queue into class names, and find a transaction row by walking view
 * trees for a text. Some tests add members to backend.state before landing, so the member's kind
 * decides where home sends them. Started activities form a queue and each getNextStartedActivity
 * consumes one, so the order of reads matters.
 */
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
import com.cynovia.loyaltyapp.mauritius.modules.catalog.CatalogActivity;
import com.cynovia.loyaltyapp.mauritius.modules.completeprofile.CompleteProfileActivity;
import com.cynovia.loyaltyapp.mauritius.modules.confirmuser.ConfirmNVUserActivity;
import com.cynovia.loyaltyapp.mauritius.modules.notification.NotificationActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentHomeBinding;

/**
 * The home screen after sign-in, against the local back end: what a loyalty member and a member without
 * a loyalty card see, where a member not verified or with an incomplete profile is sent, adding a catalog
 * item to the cart, and the cart and bell buttons, the catalog categories and the side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLandingTest extends CoreJobSupport {
    private HomeActivity home;
    private FragmentHomeBinding binding;

    private void land(String username, String password) throws Exception {
        // Sign-in happens before HomeActivity is built, so home starts with the member signed in.
        signIn(username, password);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment must already be attached once setup() returns; if the tag is not found,
        // findFragmentByTag gives null and getView throws.
        binding = DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView());
        // Forty rounds of idle(100) give home's asynchronous loads time to finish before any test
        // looks at the views.
        for (int i = 0; i < 40; i++) {
            idle(100);
        }
    }

    /**
     * findItem returns null for an id not in the menu, so an unknown id throws here rather than
     * reading as hidden.
     */
    private boolean inMenu(int id) {
        return ((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(id).isVisible();
    }

    /** The screens home has started so far, by class name. */
    private List<String> started() {
        List<String> names = new ArrayList<>();
        // Each read removes one intent, so after a call the queue is empty and a later call sees
        // only new starts.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void loyaltyMemberSeesCardCatalogCartBellAndMemberMenu() throws Exception {
        land("alice", "Passw0rd!");
        assertEquals(View.VISIBLE, binding.contentScroll.getVisibility());
        assertNotNull(binding.cardImage.getDrawable());
        await(() -> binding.transactionsList.getAdapter() != null && binding.transactionsList.getAdapter().getItemCount() > 0);
        // action_notification_count is the cart action; a later test shows that clicking it starts
        // CartActivity.
        assertTrue(shadowOf(home).getOptionsMenu().findItem(R.id.action_notification_count).isVisible());
        assertTrue(inMenu(R.id.nav_cart));
        // Her profile is complete: she stays on home.
        assertFalse(started().contains(CompleteProfileActivity.class.getName()));
        assertTrue(shadowOf(home).getOptionsMenu().findItem(R.id.action_notification).isVisible());
        // started() above drained the queue, so the next started activity is the one this click
        // opens.
        shadowOf(home).clickMenuItem(R.id.action_notification);
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberNotVerifiedIsSentToConfirmTheNumber() throws Exception {
        // The last argument is the member's kind; with this kind, landing must lead to
        // ConfirmNVUserActivity.
        backend.state.addMember("nina", "Passw0rd!", "57005566", "nina@example.com", "Nina", "Roy", "NonLoyaltyPartialNV");
        land("nina", "Passw0rd!");
        assertTrue(started().contains(ConfirmNVUserActivity.class.getName()));
    }

    @Test
    public void memberWithoutGenderBirthDateOrCityIsSentToCompleteTheProfile() throws Exception {
        backend.state.addMember("carl", "Passw0rd!", "57007788", "carl@example.com", "Carl", "Noel", "NonLoyalty");
        land("carl", "Passw0rd!");
        assertTrue(started().contains(CompleteProfileActivity.class.getName()));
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
        // Adding goes through asynchronous work, so await polls until the app's cart holds exactly
        // one basket.
        await(() -> ShellApplication.getInstance().getCountryHolder().getCartBaskets().size() == 1);
        // The cart action's content description carries the count through item_in_cart, here with
        // 1.
        assertEquals(home.getString(R.string.item_in_cart, 1).toString(),
                shadowOf(home).getOptionsMenu().findItem(R.id.action_notification_count).getContentDescription().toString());
    }

    @Test
    public void cartButtonAndSideMenuOpenTheirScreens() throws Exception {
        land("alice", "Passw0rd!");
        shadowOf(home).clickMenuItem(R.id.action_notification_count);
        assertEquals(CartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Calls the navigation listener directly with the profile item instead of opening the
        // drawer and tapping.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(R.id.nav_profile));
        assertEquals(MyProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The rewards catalog, from the side menu and from a category on home, at a catalog type.
        await(() -> binding.offersList.getChildCount() > 0);
        // Both starts are queued before either is read: the menu's catalog first, then the
        // category row. The loop takes them in that order, and each must carry extra_category.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(R.id.nav_catalog));
        binding.offersList.getChildAt(0).performClick();
        for (int i = 0; i < 2; i++) {
            Intent catalog = shadowOf(home).getNextStartedActivity();
            assertEquals(CatalogActivity.class.getName(), catalog.getComponent().getClassName());
            assertNotNull(catalog.getParcelableExtra("extra_category"));
        }
    }

    @Test
    public void sameItemAgainRaisesItsQuantityUnlessThePointsFallShort() throws Exception {
        land("alice", "Passw0rd!");
        ArrayList<Basket> cart = ShellApplication.getInstance().getCountryHolder().getCartBaskets();
        // Extra looper time so rows with both labels are laid out before row() searches them.
        idle(1000);
        await(() -> row("Coffee") != null && row("Oil change voucher") != null);
        row("Coffee").findViewById(R.id.add_to_cart).performClick();
        await(() -> cart.size() == 1);
        // The same row again adds no basket: the first basket goes to quantity 2 with a value of
        // 240 for the two.
        row("Coffee").findViewById(R.id.add_to_cart).performClick();
        assertEquals(2, cart.get(0).getQuantity());
        assertEquals(240, cart.get(0).getFinalValue(), 0);

        // 240 points in the cart, and two vouchers of 900 would pass alice's 1250.
        row("Oil change voucher").findViewById(R.id.add_to_cart).performClick();
        await(() -> cart.size() == 2);
        // 240 + 2 × 900 = 2040 would exceed the 1250 balance, so the second voucher is refused.
        // Its quantity stays 1 and the latest dialog carries insufficient_points_balance.
        row("Oil change voucher").findViewById(R.id.add_to_cart).performClick();
        assertEquals(1, cart.get(1).getQuantity());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.insufficient_points_balance)));
    }

    @Test
    public void losingTheNetworkShowsTheBannerAndTheStoredCardNumber() throws Exception {
        land("alice", "Passw0rd!");
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears the active network, then sends the connectivity broadcast, so a receiver that
        // checks the network on that action finds none.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        idle(500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.networkBanner).getVisibility());
        // Offline, the greeting shows the card number the back end's state holds for the member,
        // formatted with card_number_text.
        assertEquals(home.getString(R.string.card_number_text, backend.state.members.get("alice").cardNumber),
                binding.greetingText.getText().toString());
    }

    /**
     * Returns the first laid-out row of the transaction list that contains a TextView with exactly
     * this label, or null. Only attached children are searched, so rows scrolled off are not
     * found.
     */
    private View row(String label) {
        for (int i = 0; i < binding.transactionsList.getChildCount(); i++) {
            if (shows(binding.transactionsList.getChildAt(i), label)) {
                return binding.transactionsList.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search: true if this view or any descendant is a TextView whose characters equal
     * the string. contentEquals compares characters, so styled text still matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof check in the loop condition also stops views that have no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
