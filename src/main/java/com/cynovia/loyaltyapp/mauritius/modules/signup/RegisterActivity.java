/*
 * Hosts the two-page registration flow in a ViewPager that cannot be swiped, fed by
 * RegisterPagerAdapter with the profile and phone number from the launch intent. It draws one
 * toolbar dot per page, highlights the current page's dot and updates the spoken page label on
 * each change. Child fragments drive it through goToPage, navigateToHome and
 * openTermsAndConditions. Back press first pops a visible terms web view. Otherwise it finishes
 * when the activity was started on the later screen, and in any other case it steps back one page,
 * or finishes on page 0. The window is marked secure.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.loyalty.WebViewFragment;
import com.cynovia.loyaltyapp.mauritius.modules.settings.tnc.ContainerActivity;

import unnamed.AppUtils;
import unnamed.BaseScreenBinding;
import unnamed.FbProfile;

/**
 * Container activity for the whole registration flow
 */
public class RegisterActivity extends ShellBaseActivity implements View.OnClickListener {
    private ImageView[] dots;
    /**
     * Set only when the intent asks to open on the later screen; it makes back press finish
     * instead of paging back.
     */
    private boolean thirdScreenLaunched;


    private int dotCount;

    /**
     * GONE rather than INVISIBLE, so the hidden container takes no layout space.
     */
    private void setNextButtonVisible(boolean isVisible) {
        if (isVisible) {
            binding.frameContainer.setVisibility(View.VISIBLE);
        } else {
            binding.frameContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Time of the last accepted terms click, from AppUtils.getElapsedRealtime, used for a
     * one-second debounce.
     */
    private long lastClickTime = 0;

    private BaseScreenBinding binding;

    private void setToolbarTitleWhite() {
        binding.toolbarBinding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.card_bg_white));
    }

    @Override
    public void onClick(View view) {

    }

    private void setupPager() {
        // Keys match those written by start().
        FbProfile profile = (FbProfile) getIntent().getSerializableExtra("value");
        String phoneNumber = getIntent().getStringExtra("EXTRA_PHONE_NUMBER");

        RegisterPagerAdapter adapter = new RegisterPagerAdapter(getSupportFragmentManager(), profile, phoneNumber);
        // Swiping is turned off, so the page changes only through goToPage and onBackPressed.
        binding.viewPager.setPagingEnabled(false);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);

        // The adapter reports 2, so two dots are created.
        dotCount = adapter.getCount();
        dots = new ImageView[dotCount];

        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));

            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // These margins are raw pixel values, not dp.
            params.setMargins(15, 0, 15, 0);

            binding.toolbarBinding.dotsContainer.addView(dots[i], params);
        }

        // The int is appended through string concatenation, so the label ends with "1" for the
        // first page.
        binding.toolbarBinding.dotsContainer.setContentDescription(getResources().getString(R.string.registerHeading) + getResources().getString(R.string.page) + 1);

        // Page 0 is current at start, so its dot begins active.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot before highlighting the selected one, so exactly one stays
                // active.
                for (int i = 0; i < dotCount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }

                // The spoken page number is 1-based: position 1 reads as page 2.
                binding.toolbarBinding.dotsContainer.setContentDescription(getResources().getString(R.string.registerHeading) + getResources().getString(R.string.page) + (position + 1));


                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
            }
        });

        // Checks getIntent() for null before reading the flag, which defaults to false when
        // absent.
        if (getIntent() != null && getIntent().getBooleanExtra("isLaunchThirdScreen", false)) {
            thirdScreenLaunched = true;

            goToPage(2); // Third Screen index
        }
    }

    /**
     * Bundles the profile and phone number under the keys that setupPager reads back.
     */
    public static void start(Activity activity, FbProfile profile, String phoneNumber) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("value", profile);
        bundle.putString("EXTRA_PHONE_NUMBER", phoneNumber);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and display on non-secure screens for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The binding must exist before toolbarSetup and setupPager, since both go through it.
        binding = (BaseScreenBinding) DataBindingUtil.setContentView(this, R.layout.activity_register);

        toolbarSetup();

        setupPager();
    }

    private void toolbarSetup() {
        setUpAppToolbarWIthBackNavigation(binding.toolbarBinding.toolbar);
        // Only the title text is hidden; the toolbar and its dots stay visible.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it follows the same page-stepping rules as
        // the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public void openTermsAndConditions() {
        // Debounce: a click at 5000 ms followed by one at 5600 ms ignores the second (600 < 1000);
        // only accepted clicks move lastClickTime.
        if (AppUtils.getElapsedRealtime() - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = AppUtils.getElapsedRealtime();
        Intent intent = new Intent(getBaseContext(), ContainerActivity.class);
        intent.putExtra("isTnCPage", true);
        startActivity(intent);
    }

    public void navigateToHome() {
        startActivity(new Intent(RegisterActivity.this, HomeActivity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
        // Finishing removes registration from the back stack, so back from home does not return
        // here.
        finish();
    }

    public void goToPage(int page) {
        // true animates the page change, unlike the instant step in onBackPressed.
        binding.viewPager.setCurrentItem(page, true);
    }

    @Override
    public void onBackPressed() {
        // Looked up by the tag equal to WebViewFragment's simple class name.
        Fragment webViewTnCFragment = (WebViewFragment) getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getSimpleName());
        if (webViewTnCFragment != null && webViewTnCFragment.isAdded() && webViewTnCFragment.isVisible()) {
            setToolbarTitleWhite();
            getSupportFragmentManager().popBackStack();
            // Popping the terms view also hides the frame container again.
            setNextButtonVisible(false);
        } else if (thirdScreenLaunched) {
            finish();
        } else {
            // Example: on page 1, back moves to page 0 with no animation; a second back finishes.
            if (binding.viewPager.getCurrentItem() != 0) {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1, false);
            } else {
                finish();
            }
        }
    }
}
