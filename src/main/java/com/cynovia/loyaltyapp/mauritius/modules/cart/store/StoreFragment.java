/*
 * Shows the list of pickup stores and hands the tapped one back to the cart. onCreateView builds
 * the list with an empty adapter. onActivityCreated then observes the store response and either
 * fills the adapter or shows an error. A tap writes the store into the cart fragment's view model
 * and pops this fragment off the back stack. The lifecycle calls onCreateView before
 * onActivityCreated, so the observer always finds the adapter and progress bar in place.
 */
package com.cynovia.loyaltyapp.mauritius.modules.cart.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;
import com.cynovia.loyaltyapp.mauritius.modules.cart.CartActivity;

import unnamed.CartViewModel;
import unnamed.SessionStore;
import unnamed.StoreAdapter;

/**
 * Pickup-store picker of gift orders: the store list of the loyalty back end (StoreList.php); the
 * chosen store goes to the cart's view model and the cart comes back.
 */
public class StoreFragment extends BaseFragment {

    private StoreAdapter adapter;
    private ProgressBar progressBar;

    public static BaseFragment newInstance() {
        return new StoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_picker_fragment, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        RecyclerView list = view.findViewById(R.id.storeRecyclerView);
        // The adapter starts with no data, and its second argument routes each row tap to
        // onStoreClicked.
        adapter = new StoreAdapter(null, this::onStoreClicked);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new SessionStore is made on each call and observed with the view's lifecycle, so
        // updates stop once the view is destroyed.
        new SessionStore(ShellApplication.getInstance()).getStoreResponse().observe(getViewLifecycleOwner(), resource -> {
            // The spinner is visible only while the status is LOADING; a null resource also hides
            // it before the early return below.
            progressBar.setVisibility(resource != null && resource.status == Status.LOADING ? View.VISIBLE : View.GONE);
            if (resource == null) {
                return;
            }
            if (resource.status == Status.SUCCESS && resource.data != null) {
                adapter.setDatumList(resource.data.getStoreList(), null);
            } else if (resource.status == Status.ERROR) {
                showMessage("", resource.message != null ? resource.message : getString(R.string.somethingErrMsg));
            }
        });
    }

    private void onStoreClicked(Store store) {
        // The cart is looked up by its tag in the same fragment manager that holds this fragment.
        Fragment cart = getParentFragmentManager().findFragmentByTag(CartActivity.CART_FRAGMENT_TAG);
        if (cart != null) {
            // The view model is scoped to the cart fragment, so this is the same instance the cart
            // reads. If no cart fragment is found, the choice is dropped, but this fragment is
            // still popped.
            new ViewModelProvider(cart).get(CartViewModel.class).setSelectedStore(store);
        }
        getParentFragmentManager().popBackStack();
    }
}
