/*
 * Seeds the local catalog store with one type, one category and two products, then opens the
 * catalog screen for that type. It presses add-to-cart on both listed products. Only the 120-point
 * product may reach the shared cart, because the 2000-point one exceeds the member's 1250 points.
 * The inserts are queued on the disk executor and must have run before the activity is built and
 * loads its list from the store.
 */
package com.cynovia.loyaltyapp.mauritius.modules.catalog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.LoyaltyDao;

/** J8: alice (1250 points) adds a 120-point gift from the stored catalog to her cart; a 2000-point one is refused. */
@RunWith(RobolectricTestRunner.class)
public class CatalogAddToCartTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void affordableProductGoesToTheCartOnly() {
        server.signInWithProfile("alice", "Passw0rd!");
        Gson gson = new Gson();
        // Parsed once and reused: the same type object is later passed to the activity as its
        // category extra.
        List<CatalogTypesEntity> types = gson.fromJson("[{\"idTypeCatalog\":\"2\",\"labelType\":\"Gifts\"}]", new TypeToken<List<CatalogTypesEntity>>() {}.getType());
        LoyaltyDao dao = ShellApplication.getInstance().getShellDao();
        // Database writes go through the app's disk executor, off the main thread. Type, category
        // and products are inserted in that order, linked by their ids (type 2, category 20).
        ShellApplication.getInstance().getScheduler().getDiskExecutor().execute(() -> {
            dao.insertCatalogTypes(types);
            dao.insertCatalogCategories(gson.fromJson("[{\"idCategoryCatalog\":\"20\",\"idTypeCatalog\":\"2\",\"labelCategory\":\"Shop\"}]", new TypeToken<List<CatalogCategoriesEntity>>() {}.getType()));
            dao.insertCatalogEntities(gson.fromJson("[{\"idCatalog\":\"2\",\"idCategoryCatalog\":\"20\",\"labelCatalog\":\"Coffee\",\"finalValue\":\"120\"},"
                    + "{\"idCatalog\":\"9\",\"idCategoryCatalog\":\"20\",\"labelCatalog\":\"Bicycle\",\"finalValue\":\"2000\"}]", new TypeToken<List<CatalogEntity>>() {}.getType()));
        });
        // Lets the queued inserts run before the screen is built.
        SignedInBackend.idle();
        // The "extra_category" extra carries the type whose products the screen lists.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CatalogActivity.class).putExtra("extra_category", types.get(0));
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.productList);
        // Returns null until both rows are laid out, so await keeps waiting; any non-null value
        // ends the wait.
        SignedInBackend.await(() -> products.getChildCount() == 2 ? true : null);

        for (int i = 0; i < 2; i++) {
            // Rows are taken in layout order. Both buttons are pressed, so the result is judged by
            // the cart and not by which row holds which product.
            View addButton = products.getChildAt(i).findViewById(R.id.add_to_cart);
            addButton.performClick();
            // Lets each press finish its work before the next one.
            SignedInBackend.idle();
        }
        // One basket holding catalog id "2", the coffee; the 2000-point bicycle was not added.
        assertEquals(1, ShellApplication.getInstance().getCountryHolder().getCartBaskets().size());
        assertEquals("2", ShellApplication.getInstance().getCountryHolder().getCartBaskets().get(0).getCatalogId());
    }
}
