/*
 * Sets up the catalog screen with a back-navigation toolbar and places the first catalog fragment.
 * Fragments are then swapped in one container as the user switches catalog types, and openCart
 * moves on to the cart screen.
 */
package com.cynovia.loyaltyapp.mauritius.modules.catalog;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.cart.CartActivity;

/**
 * Hosts the rewards catalog: a CatalogFragment for the catalog type passed as the Parcelable
 * extra "extra_category" (the same key the fragment reads), replaced when another type is picked;
 * the cart menu item opens the cart.
 */
public class CatalogActivity extends ShellBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setUpAppToolbarWIthBackNavigation(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.red_color));
        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // first creation avoids a duplicate.
        if (savedInstanceState == null) {
            // getParcelableExtra returns null when the extra is absent, and that null is passed to
            // newInstance as is.
            CatalogTypesEntity type = getIntent().getParcelableExtra("extra_category");
            showFragment(CatalogFragment.newInstance(type));
        }
    }

    /**
     * Shows the catalog of another type in place of the current one.
     */
    public void showFragment(CatalogFragment fragment) {
        // replace removes whatever sits in the container, so only one catalog fragment exists at a
        // time; every type uses the same class-name tag.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.catalogContainer, fragment, CatalogFragment.class.getSimpleName())
                .commit();
    }

    public void openCart() {
        startActivity(new Intent(this, CartActivity.class));
    }
}
