/*
 * Shown in the cart container when the cart has no items; its close button finishes the whole
 * activity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;

import unnamed.EmptyCartBinding;

public class EmptyCartDialogFragment extends BaseFragment {

    EmptyCartBinding binding;

    private void onCloseClicked(View view) {
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is attached after the view exists, since the binding is created in
        // onCreateView.
        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = EmptyCartBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
