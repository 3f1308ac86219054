/*
 * Hosts a WebViewFragment in a content frame and shows one of three legal pages, chosen from
 * intent extras: lottery terms, general terms, or the privacy policy when neither flag is set. The
 * page is chosen only on first creation; a recreated activity keeps the restored fragment. Back
 * pops the fragment stack while it holds more than one entry and otherwise finishes the activity.
 * The toolbar's home button goes through the same back logic.
 */
package com.cynovia.loyaltyapp.mauritius.modules.settings.tnc;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.loyalty.WebViewFragment;

import unnamed.ActivityContainerBinding;

public class ContainerActivity extends ShellBaseActivity {
    ActivityContainerBinding binding;

    /**
     * Page addresses handed to WebViewFragment: termsUrlS3 for lottery terms, termsWebUrl for
     * general terms and privacyUrl for the privacy policy.
     */
    String termsUrlS3 = "https://docs.example/T%26C/T%26C_Mauritius.html";
    String termsWebUrl = "https://legal.example/?country=mu&lang=en&type=tc";

    String privacyUrl = "https://legal.example/?country=mu&lang=en&type=pp";

    private void toolbarSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setUpAppToolbarWIthBackNavigation(toolbar);
        toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.red_color));
    }


    public void showFragment(BaseFragment fragment, String tag) {
        if (fragment != null) {
            // Each call replaces the frame's content and pushes one back-stack entry tagged with
            // the fragment's simple class name; a null fragment is ignored.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.tnc_content_frame, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // After onCreate shows the first page, the count is 1, so back finishes the activity
        // instead of popping to an empty frame. With two pages shown, the count is 2 and back pops
        // one.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_condition);
        toolbarSetup();
        // A recreated screen keeps its restored page.
        if (savedInstanceState != null) {
            return;
        }
        // The lottery flag wins when both flags are true; the hasExtra check adds nothing beyond
        // getBooleanExtra's false default.
        if (getIntent().hasExtra("isLotteryTnc") && getIntent().getBooleanExtra("isLotteryTnc", false)) {
            showLotteryTnc();
        } else if (getIntent().getBooleanExtra("isTnCPage", false)) {
            showTnc();
        } else {
            showPrivacyPolicy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home runs the same back logic, and the superclass still handles the item afterwards and
        // supplies the return value.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showLotteryTnc() {
        showFragment(WebViewFragment.newInstance(termsUrlS3, getString(R.string.tncTextSideMenu)), WebViewFragment.class.getSimpleName());
    }

    public void showPrivacyPolicy() {
        showFragment(WebViewFragment.newInstance(privacyUrl, getString(R.string.privacy_policy)), WebViewFragment.class.getSimpleName());
    }

    public void showTnc() {
        showFragment(WebViewFragment.newInstance(termsWebUrl, getString(R.string.tncTextSideMenu)), WebViewFragment.class.getSimpleName());
    }
}
