package com.cynovia.loyaltyapp.mauritius.modules.homepage.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.productdetails.ProductDetailsActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FragmentVoucherDetailsBinding;

/**
 * A voucher's details inside the product details screen: the stores where it can be used, from the back
 * end, and a tapped store opening directions to it.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherDetailsFragmentTest extends CoreJobSupport {

    @Test
    public void storesAreListedAndATappedOneOpensDirections() throws Exception {
        countryChosen();
        ProductDetailsActivity screen = Robolectric.buildActivity(ProductDetailsActivity.class).setup().get();
        VoucherDetailsFragment details = new VoucherDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("selectedVoucher", new Gson().fromJson("{\"idCatalog\":\"3\",\"labelCatalog\":\"Oil change voucher\"}", CatalogEntity.class));
        details.setArguments(args);
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, details, "VoucherDetailsFragment").commitNow();
        FragmentVoucherDetailsBinding binding = DataBindingUtil.getBinding(details.getView());
        RecyclerView stores = binding.itemsRecycler;
        await(() -> stores.getAdapter() != null && stores.getChildCount() == backend.state.stores.length);

        stores.getChildAt(0).performClick();
        Intent directions = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertTrue(directions.getDataString().contains("-20."));
    }
}
