/*
 * Starts ContainerActivity with isTnCPage set to true and checks that a fragment tagged
 * "WebViewFragment" has been added. This shows that the terms flag alone is enough for the
 * activity to host the web view.
 */
package com.cynovia.loyaltyapp.mauritius.modules.settings.tnc;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J29: the terms page is shown in the web view host. */
@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {
    @Test
    public void termsPageOpensInTheWebView() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ContainerActivity.class)
                .putExtra("isTnCPage", true);
        // setup() takes the activity through create, start, resume and visible, so fragment
        // transactions made in those callbacks have already run.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("WebViewFragment"));
    }
}
