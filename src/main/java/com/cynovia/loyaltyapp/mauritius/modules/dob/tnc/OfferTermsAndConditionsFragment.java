/*
 * Shows the terms and conditions of one offer inside the DOB activity. newInstance stores the
 * offer in the arguments bundle as a Serializable. onCreate obtains a view model scoped to the
 * fragment. onCreateView binds that view model to the layout and passes it the offer read back
 * from the arguments. onActivityCreated then sets the action bar title.
 */
package com.cynovia.loyaltyapp.mauritius.modules.dob.tnc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;
import com.cynovia.loyaltyapp.mauritius.modules.dob.DOBActivity;

import java.util.Objects;

import unnamed.OfferTermsBinding;
import unnamed.OfferTermsViewModel;
import unnamed.OfferTermsViewModelFactory;

public class OfferTermsAndConditionsFragment extends BaseFragment {
    private OfferTermsViewModel viewModel;
    private OfferTermsBinding binding;

    /**
     * The offer is stored under the key "selectedOffer", which onCreateView reads back, so both
     * places must use the same key.
     */
    public static OfferTermsAndConditionsFragment newInstance(Result offer) {
        Bundle args = new Bundle();
        args.putSerializable("selectedOffer", offer);
        OfferTermsAndConditionsFragment fragment = new OfferTermsAndConditionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host is cast to DOBActivity, so this fragment only works inside that activity. The
        // title is set only while the activity is alive and has an action bar.
        if (getActivity() != null && !getActivity().isDestroyed() && ((DOBActivity) getActivity()).getSupportActionBar() != null) {
            Objects.requireNonNull(((DOBActivity) getActivity()).getSupportActionBar()).setTitle(R.string.tnc);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        OfferTermsViewModelFactory factory = new OfferTermsViewModelFactory();
        // Because the view model is scoped to the fragment, it survives configuration changes and
        // the factory is used only when it is first created.
        viewModel = new ViewModelProvider(this, factory).get(OfferTermsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfferTermsBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Without the argument, setSelectedOffer is not called at all.
        if(getArguments() != null && getArguments().getSerializable("selectedOffer") != null) {
            Result selectedOffer = (Result) getArguments().getSerializable("selectedOffer");
            viewModel.setSelectedOffer(selectedOffer);
        }

        return binding.getRoot();
    }
}
