/*
 * Shows a product's details and, when the launching intent carries a voucher, that voucher's
 * details on top, both in one fragment container. onCreate commits the product fragment and then
 * the voucher fragment as separate back-stack entries. Back first returns from the voucher to the
 * product, then finishes the activity once one entry is left. Location updates from
 * LocationActivity go only to the voucher fragment, which reloads itself.
 */
package com.cynovia.loyaltyapp.mauritius.modules.productdetails;

import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.LocationActivity;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.voucher.VoucherDetailsFragment;

/**
 * Hosts one ProductDetailsFragment. Image, name and description arrive as the string extras
 * "extra_product", "extra_product_name" and "extra_product_description"; a voucher, the CatalogEntity
 * extra "selectedVoucher", is shown above it in a VoucherDetailsFragment.
 */
public class ProductDetailsActivity extends LocationActivity {

    @Override
    public void initializeMap() {

    }

    /**
     * Swaps the fragment into the container and records it on the back stack under the tag that
     * onCreate looks up; null is ignored.
     */
    private void showProductDetailsFragment(ProductDetailsFragment productDetailsFragment) {
        if (productDetailsFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, productDetailsFragment, "tag_product_details_fragment")
                    .addToBackStack("tag_product_details_fragment")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The first fragment is itself a back-stack entry, so popping it would leave an empty
        // container. Example: product plus voucher gives two entries, so back pops to the product;
        // pressed again, one entry remains and finish runs.
        if (1 < getSupportFragmentManager().getBackStackEntryCount())
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        setTitle(R.string.product_details);
        // Both fragments are committed only when the product tag finds nothing, which keeps a
        // recreated activity from stacking copies.
        if (getSupportFragmentManager().findFragmentByTag("tag_product_details_fragment") == null) {
            showProductDetailsFragment(ProductDetailsFragment.newInstance(getIntent().getStringExtra("extra_product"),
                    getIntent().getStringExtra("extra_product_name"),
                    getIntent().getStringExtra("extra_product_description")));
            // A voucher's details (the stores where it can be used) are shown over the product's.
            if (getIntent().getSerializableExtra("selectedVoucher") != null) {
                VoucherDetailsFragment voucherDetailsFragment = new VoucherDetailsFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("selectedVoucher", getIntent().getSerializableExtra("selectedVoucher"));
                voucherDetailsFragment.setArguments(arguments);
                // Committed after the product transaction, so the voucher replaces it on screen
                // and popping this entry brings the product back.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragmentContainer, voucherDetailsFragment, "VoucherDetailsFragment")
                        .addToBackStack("VoucherDetailsFragment")
                        .commit();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button follows the same pop-or-finish rule as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLocationReceived(final Location location) {
        VoucherDetailsFragment voucherDetailsFragment = (VoucherDetailsFragment) getSupportFragmentManager().findFragmentByTag("VoucherDetailsFragment");
        // With no voucher fragment attached, or a null fix, a new location does nothing.
        if (voucherDetailsFragment != null && voucherDetailsFragment.isAdded() && location != null)
            voucherDetailsFragment.refreshVoucher();
    }

    @Override
    protected boolean getDefaultValue() {
        return true;
    }
}
