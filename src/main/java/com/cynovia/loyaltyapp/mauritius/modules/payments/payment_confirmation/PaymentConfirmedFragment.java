/*
 * Shows the payment-confirmation screen for a PaymentResult passed in the fragment arguments and
 * reacts to button events from an AlertViewModel. onCreate takes the navigator from the host
 * PaymentsActivity and creates the view model. onCreateView inflates the binding and attaches that
 * view model. onActivityCreated then reads the result from the arguments and subscribes to the
 * done, default-screen, home and receipt events. Done and home events start HomeActivity, and
 * receipt events pass the stored result to the navigator's showReceipt.
 */
package com.cynovia.loyaltyapp.mauritius.modules.payments.payment_confirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.payments.PaymentsActivity;

import unnamed.AlertViewModel;
import unnamed.LinkUserFBController;
import unnamed.NavigationHelper;
import unnamed.PaymentConfirmedBinding;
import unnamed.PaymentResult;

public class PaymentConfirmedFragment extends BaseFragment {

    private PaymentConfirmedBinding binding;
    private AlertViewModel viewModel;
    private LinkUserFBController paymentsNavigator;
    private PaymentResult transactionDetail;

    public PaymentConfirmedFragment() {
    }

    /**
     * Stores the result under "EXTRA_TRANSACTION_DETAIL", the same key that onActivityCreated
     * reads back, so the result survives fragment re-creation through the arguments Bundle.
     */
    public static PaymentConfirmedFragment newInstance(PaymentResult transactionDetail) {
        PaymentConfirmedFragment fragment = new PaymentConfirmedFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_TRANSACTION_DETAIL", transactionDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getActivity()==null) return;

        final Bundle bundle = getArguments();
        if(bundle!=null){
            transactionDetail = (PaymentResult) bundle.getSerializable("EXTRA_TRANSACTION_DETAIL");
            // Depends on binding having been set in onCreateView, which the fragment lifecycle
            // runs before onActivityCreated.
            binding.setDetails(transactionDetail.getDetails());
        }

        // Observers are tied to the view lifecycle owner, so they are removed when the view is
        // destroyed and are not added twice when it is re-created.
        viewModel.getDoneEvent().observe(getViewLifecycleOwner(), v->{
            if(getActivity()==null) return;

            HomeActivity.start(getActivity());
        });

        viewModel.getDefaultScreenEvent().observe(getViewLifecycleOwner(), this::openDefaultScreen);
        viewModel.getHomeEvent().observe(getViewLifecycleOwner(), this::navigateHome);
        viewModel.getReceiptEvent().observe(getViewLifecycleOwner(), this::openReceipt);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be PaymentsActivity; any other host throws
        // ClassCastException here.
        this.paymentsNavigator = ((PaymentsActivity) getActivity()).getPaymentsFlow();
        viewModel = new ViewModelProvider(this)
                .get(AlertViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = PaymentConfirmedBinding.inflate(inflater, container, false);

        binding.setViewModel(viewModel);

        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    private void navigateHome(Object o) {

        if(getActivity()==null) return;

        HomeActivity.start(getActivity());
    }

    private void openReceipt(Object o) {
        // transactionDetail is only set when arguments were present, so without them the navigator
        // receives null.
        paymentsNavigator.showReceipt(transactionDetail);
    }

    private void openDefaultScreen(Object o) {

        if(getActivity()==null) return;

        NavigationHelper.openDefaultScreen(getActivity());
    }
}
