/*
 * Builds the product details activity from an intent carrying an image address, a name and a
 * description, then searches the window's views for TextViews by their text. The rule is present,
 * but the test reads nothing from the back end.
 */
package com.cynovia.loyaltyapp.mauritius.modules.productdetails;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: a catalog product opened in the details screen shows its name and description as text (not its image address). */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsScreenTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void nameAndDescriptionAreShown() {
        // extra_product carries the image address, while the other two extras carry the texts that
        // must appear on screen.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProductDetailsActivity.class)
                .putExtra("extra_product", "file:///catalog/coffee.png")
                .putExtra("extra_product_name", "Coffee")
                .putExtra("extra_product_description", "A coffee at the station shop");
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // idle lets the screen bind the extras to its views before the search.
        SignedInBackend.idle();
        View root = activity.getWindow().getDecorView();
        assertNotNull(SignedInBackend.find(root, TextView.class, "Coffee"));
        assertNotNull(SignedInBackend.find(root, TextView.class, "A coffee at the station shop"));
        // find returns null when no TextView shows the given text, so this asserts that the image
        // address is never shown as text.
        assertNull(SignedInBackend.find(root, TextView.class, "file:///catalog/coffee.png"));
    }
}
