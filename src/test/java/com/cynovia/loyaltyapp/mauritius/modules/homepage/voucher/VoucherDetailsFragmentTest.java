/*
 * Signs in, opens home and waits for its offers list, then reads off every activity home started
 * on its own. Doing so makes the next start read the catalog opened from the side menu. follow
 * yields the screen the given one started, and the test follows home to the catalog, then the
 * catalog to the details screen after a tap on the first product's image. It then waits until the
 * store list shows one row per store in the back end's state and taps the first store.
 */
package com.cynovia.loyaltyapp.mauritius.modules.homepage.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FragmentHomeBinding;
import unnamed.FragmentVoucherDetailsBinding;

/**
 * A voucher opened from the rewards catalog (home's side menu): the product details screen shows the
 * voucher's details, with the stores where it can be used from the back end, and a tapped store opens
 * directions to it.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherDetailsFragmentTest extends CoreJobSupport {

    @Test
    public void voucherFromTheCatalogListsItsStoresAndATappedOneOpensDirections() throws Exception {
        signIn("alice", "Passw0rd!");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentHomeBinding landing = DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView());
        await(() -> landing.offersList.getChildCount() > 0);
        // Each read consumes a start, with idle(50) between reads, so nothing home launched on
        // landing is mistaken for the catalog.
        while (shadowOf(home).getNextStartedActivity() != null) {
            idle(50);
        }
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(R.id.nav_catalog));
        FragmentActivity catalog = (FragmentActivity) follow(home);
        RecyclerView products = catalog.findViewById(R.id.productList);
        // The catalog opens at the first type, the vouchers.
        await(() -> products.getChildCount() > 0);
        products.getChildAt(0).findViewById(R.id.productImage).performClick();

        FragmentActivity details = (FragmentActivity) follow(catalog);
        FragmentVoucherDetailsBinding binding = DataBindingUtil.getBinding(
                details.getSupportFragmentManager().findFragmentByTag("VoucherDetailsFragment").getView());
        RecyclerView stores = binding.itemsRecycler;
        // getChildCount counts laid-out rows, so every store in backend.state.stores must fit on
        // screen for this wait to end.
        await(() -> stores.getAdapter() != null && stores.getChildCount() == backend.state.stores.length);

        stores.getChildAt(0).performClick();
        // The store tap must start an ACTION_VIEW intent whose data string contains "-20.".
        Intent directions = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertTrue(directions.getDataString().contains("-20."));
    }
}
