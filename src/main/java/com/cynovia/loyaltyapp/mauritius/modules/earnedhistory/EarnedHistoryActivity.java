/*
 * Shows the member's earned points history by placing an EarnedHistoryFragment in the content
 * frame under a fixed tag. onCreate sets the layout, then the toolbar with back navigation and a
 * red title, then the fragment. The fragment is looked up by tag first, so a recreated activity
 * reuses the restored instance. EarnedHistoryFragment calls replaceHistoryFragment when the
 * network comes back.
 */
package com.cynovia.loyaltyapp.mauritius.modules.earnedhistory;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;

import unnamed.FragmentTransactions;

public class EarnedHistoryActivity extends ShellBaseActivity {
    private static final String FRAGMENT_TAG = EarnedHistoryFragment.class.getSimpleName();

    private void toolbarSetup() {
        Toolbar accountToolbar = findViewById(R.id.toolbar);
        setUpAppToolbarWIthBackNavigation(accountToolbar);
        accountToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.red_color));
    }

    private void showHistoryFragment() {
        // An instance already registered under the tag (after recreation) is kept as it is. A new
        // one is created and shown only when none is found.
        EarnedHistoryFragment historyFrag = (EarnedHistoryFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);

        if(historyFrag == null) {
            historyFrag = EarnedHistoryFragment.newInstance();
            FragmentTransactions.addFragmentToBackStack(getSupportFragmentManager(), historyFrag, R.id.earnedhistory_content_frame, FRAGMENT_TAG);
        }

        setToolbarTitle(R.string.earn_history);
    }

    public void replaceHistoryFragment() {
        // Called from EarnedHistoryFragment.onNetworkChange. It puts a fresh instance into the
        // same frame under the same tag, using addFragment rather than the back-stack variant.
        FragmentTransactions.addFragment(getSupportFragmentManager(), EarnedHistoryFragment.newInstance(), R.id.earnedhistory_content_frame, FRAGMENT_TAG);
    }

    @Override
    public void onBackPressed() {
        // With a single entry, popping would empty the frame, so the activity finishes instead.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earned_history);
        // This must follow setContentView, because findViewById reads the inflated layout.
        toolbarSetup();
        showHistoryFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button, and the event is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
