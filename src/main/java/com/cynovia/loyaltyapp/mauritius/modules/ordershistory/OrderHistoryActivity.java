/*
 * Hosts the order history screen: it inflates a fragment container with a red-titled toolbar and
 * shows the history fragment on a fresh start. The fragment drives the screen from there. It can
 * hide the toolbar when the list is empty, call back navigation, and ask for a fresh fragment when
 * the network returns.
 */
package com.cynovia.loyaltyapp.mauritius.modules.ordershistory;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;

import unnamed.FragmentTransactions;

public class OrderHistoryActivity extends ShellBaseActivity {
    private final String fragmentTag = "tag_order_history_fragment";
    Toolbar toolbar;

    /**
     * Each fragment shown here is also added to the back stack, so a count of 1 means only the
     * first screen is left. Popping it would leave an empty container, so the activity finishes
     * instead.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpAppToolbarWIthBackNavigation(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.red_color));
        // After a recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            showFragment(OrderHistoryFragment.newInstance(), fragmentTag);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through the same back rule as the system back key.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    public void showFragment(final BaseFragment fragment, String tag) {
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment, tag).addToBackStack(tag).commit();
    }

    public void replaceFragment() {
        FragmentTransactions.addFragment(getSupportFragmentManager(), OrderHistoryFragment.newInstance(), R.id.fragmentContainer, fragmentTag);
    }

    public void setToolbarVisibility(int visibility) {
        if (toolbar != null) toolbar.setVisibility(visibility);
    }
}
