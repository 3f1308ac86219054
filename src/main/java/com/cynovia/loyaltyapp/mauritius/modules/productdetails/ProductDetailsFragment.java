/*
 * Displays a product's image, name and description, taken from its arguments, through a data-bound
 * layout backed by ProductDetailsViewModel. The framework's call order carries the state: onCreate
 * reads the arguments and creates the view model, and onCreateView inflates the binding and hands
 * it the view model. onActivityCreated runs after both, copies the strings into the binding and
 * subscribes to the view model's close event, which finishes the host activity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.productdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;

import unnamed.ProductDetailsBinding;
import unnamed.ProductDetailsViewModel;

public class ProductDetailsFragment extends BaseFragment {

    private ProductDetailsBinding binding;
    private ProductDetailsViewModel viewModel;
    /**
     * These defaults stay when no arguments were set; a key missing from the arguments yields
     * null, which onActivityCreated skips.
     */
    private String productImage = null;
    private String productName = "";
    private String productDescription;


    /**
     * The values travel as arguments because the framework recreates fragments through the empty
     * constructor and restores only the arguments bundle.
     */
    public static ProductDetailsFragment newInstance(String products, String productName, String productDescription) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image", products);
        bundle.putString("product_name", productName);
        bundle.putString("product_name", productName);
        bundle.putString("product_description", productDescription);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null)
            return;
        if (productImage != null)
            binding.setTitle(productImage);
        if (productName != null)
            binding.setImageUrl(productName);
        if (productDescription != null) {
            binding.setDescription(productDescription);
        }

        // Tied to the view's lifecycle, so the observer is dropped when the view is destroyed and
        // a recreated view gets a fresh one.
        viewModel.getCloseEvent().observe(getViewLifecycleOwner(), this::finishHostActivity);
    }

    /**
     * Any emission closes the host; the event's value is not read.
     */
    private void finishHostActivity(Void aVoid) {
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Scoped to this fragment, so the view model outlives configuration changes together with
        // it.
        viewModel = new ViewModelProvider(this).get(ProductDetailsViewModel.class);
        if (getArguments() != null) {
            productImage = getArguments().getString("image");
            productName = getArguments().getString("product_name");
            productDescription = getArguments().getString("product_description");
        }

    }

    public ProductDetailsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = ProductDetailsBinding.inflate(inflater, container, false);
        binding.setProduct(viewModel);
        // Lets LiveData values used in the layout update the views while this fragment is active.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }


}
