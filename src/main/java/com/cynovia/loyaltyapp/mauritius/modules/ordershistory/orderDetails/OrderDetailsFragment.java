/*
 * Shows one order's details through data binding. It reads the order back from the JSON string
 * stored in its arguments by newInstance and gives it to the binding when the view is made.
 */
package com.cynovia.loyaltyapp.mauritius.modules.ordershistory.orderDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.Order;
import com.google.gson.Gson;

import unnamed.OrderDetailsBinding;

public class OrderDetailsFragment extends BaseFragment {
    OrderDetailsBinding binding;

    /**
     * Parses the JSON anew on each call; it relies on the arguments bundle set by newInstance.
     */
    private Order getOrder() {
        return new Gson().fromJson(getArguments().getString("order"), Order.class);
    }

    /**
     * The order comes as the JSON of an Order (null: none).
     */
    public static OrderDetailsFragment newInstance(String order) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = OrderDetailsBinding.inflate(inflater, container, false);
        Order order = getOrder();
        // Binds to the fragment's own lifecycle, not the view's.
        binding.setLifecycleOwner(this);
        binding.setOrder(order);
        return binding.getRoot();
    }
}
