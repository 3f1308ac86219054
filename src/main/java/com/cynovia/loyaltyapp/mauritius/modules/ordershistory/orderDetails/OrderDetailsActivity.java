/*
 * Opens the details of one order in its own activity. The order is passed as a JSON string in the
 * intent and handed on unchanged to OrderDetailsFragment as an argument. newIntent must be used to
 * build the intent, because onCreate reads the "order" extra that only it writes.
 */
package com.cynovia.loyaltyapp.mauritius.modules.ordershistory.orderDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.CatalogSupplierOrder;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.CustomerOrderHistory;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.Order;
import com.google.gson.Gson;

public class OrderDetailsActivity extends ShellBaseActivity {
    /**
     * The fragment's class name is used both as its transaction tag and as its back stack name.
     */
    private final String fragmentTag = OrderDetailsFragment.class.getName();

    /**
     * Opens the details of an order of the history: its number, date and time, products
     * (quantity x label) and status, handed on as the JSON of an Order under "order".
     */
    public static Intent newIntent(Context context, CustomerOrderHistory history) {
        // Only the fields below are copied; anything else on Order stays at its default.
        Order order = new Order();
        order.setOrderNumber(history.getIdOrder());
        order.setDisplayDate(history.getDateOfOrder() + " " + history.getHourOfOrder());
        StringBuilder products = new StringBuilder();
        for (CatalogSupplierOrder item : history.getCatalogSupplierOrder()) {
            // Products are joined with ", ", with no separator before the first. For example,
            // quantity 2 of "Oil" and 1 of "Filter" become "2 x Oil, 1 x Filter", and an empty
            // list gives "".
            products.append(products.length() > 0 ? ", " : "").append(item.getQuantityCatalog()).append(" x ").append(item.getCatalogLabel());
        }
        order.setProductName(products.toString());
        order.setStatusName(history.getSupplierOrderStatus());
        return new Intent(context, OrderDetailsActivity.class).putExtra("order", new Gson().toJson(order));
    }

    private void showFragment(final OrderDetailsFragment fragment) {
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment, fragmentTag).addToBackStack(fragmentTag).commit();
    }

    @Override
    public void onBackPressed() {
        // The single details fragment is on the back stack, so a count of 1 finishes the activity
        // rather than showing an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Checking by tag keeps a restored fragment from being added a second time after
        // recreation.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null)
            showFragment(OrderDetailsFragment.newInstance(getIntent().getStringExtra("order")));
    }


}
