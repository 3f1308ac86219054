/*
 * Hosts the country selection screen in a fragment container under a toolbar and handles leaving
 * it. On a fresh start it adds the CountrySelectionFragment by tag. Back presses pop the back
 * stack when it holds more than one entry and otherwise ask whether to exit.
 * restartWithoutAnimation is what the fragment calls to relaunch this activity once a selection is
 * finished.
 */
package com.cynovia.loyaltyapp.mauritius.modules.initialsetup;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseActivity;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

import unnamed.ConfirmDialogListener;
import unnamed.FragmentTransactions;

public class LanguageSelectionActivity extends BaseActivity {
    /**
     * Tag used to find an existing fragment so that it is reused rather than recreated.
     */
    private static final String fragmentTag = CountrySelectionFragment.class.getSimpleName();

    private Toolbar toolbar;

    private void showCountryFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        fragment = (fragment != null) ? fragment :
                CountrySelectionFragment.newInstance();
        FragmentTransactions.addFragmentToBackStack( getSupportFragmentManager(), fragment,
                R.id.fragmentContainer, fragmentTag);
    }

    private void restartActivity() {
        Intent i = new Intent(this, LanguageSelectionActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // With one entry or fewer, back asks for confirmation instead of popping.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            showDialogWithYesNo(getString(R.string.exit_confirmation),
                    getString(R.string.ok), getString(R.string.cancel), new ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Marks the country holder inactive before finishAffinity closes this
                            // activity and those below it in the task.
                            ShellApplication.getInstance().getCountryHolder().setActive(false);
                            finishAffinity();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_with_elevated_toolbar);
        toolbarSetup();
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on a first start.
        if (savedInstanceState == null) {
            showCountryFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the callback on the shared login helper so that it no longer points at this
        // destroyed screen.
        ShellApplication.getInstance().getLoginDataHelper().setCallback(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button behaves like the system back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void toolbarSetup() {
        // Looked up again on each call, including the calls CountrySelectionFragment makes from
        // onResume.
        toolbar = findViewById(R.id.toolbar);
        setUpAppToolbarWIthoutBackNavigation(toolbar);
        toolbar.setTitleTextColor(
                ContextCompat.getColor(this,
                        R.color.red_color));
    }

    public void restartWithoutAnimation() {
        // Starts a new instance and finishes this one; passing 0, 0 to overridePendingTransition
        // suppresses the switch animation.
        restartActivity();
        overridePendingTransition(0, 0);
    }
}
