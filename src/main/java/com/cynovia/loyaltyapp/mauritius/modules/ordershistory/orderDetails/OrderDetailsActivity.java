package com.cynovia.loyaltyapp.mauritius.modules.ordershistory.orderDetails;

import android.os.Bundle;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;

public class OrderDetailsActivity extends ShellBaseActivity {
    /**
     * The class name is the tag, used both to add the fragment and to find it again after
     * recreation.
     */
    private final String fragmentTag = OrderDetailsFragment.class.getName();

    private void showFragment(final OrderDetailsFragment fragment) {
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment, fragmentTag).addToBackStack(fragmentTag).commit();
    }

    @Override
    public void onBackPressed() {
        // With one entry or none, back closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // On recreation the fragment manager restores the tagged fragment itself, so a new one is
        // added only when none is found.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null)
            showFragment(OrderDetailsFragment.newInstance());
    }


}
