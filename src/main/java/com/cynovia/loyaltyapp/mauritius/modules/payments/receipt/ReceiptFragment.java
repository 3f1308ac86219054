/*
 * Displays a receipt through ReceiptViewModel, with a toolbar offering back navigation and a share
 * action. onCreate caches the navigator and application from the PaymentsActivity host and creates
 * the view model, and onCreateView binds the layout to it. onViewCreated passes the transaction
 * detail from the arguments to the view model, sets up the toolbar and registers a back-press
 * callback. The toolbar navigation click and the system back press both end in the navigator's
 * navigateBack, while the share menu item sends the view model's share text through the system
 * chooser.
 */
package com.cynovia.loyaltyapp.mauritius.modules.payments.receipt;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.payments.PaymentsActivity;

import unnamed.LinkUserFBController;
import unnamed.PaymentResult;
import unnamed.ReceiptFragmentBinding;
import unnamed.ReceiptViewModel;

public class ReceiptFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener {

    private LinkUserFBController paymentsNavigator;
    private ReceiptViewModel viewModel;
    private ShellApplication application;

    public ReceiptFragment() {
    }

    /**
     * Uses the same "EXTRA_TRANSACTION_DETAIL" key that onViewCreated reads.
     */
    public static ReceiptFragment newInstance(PaymentResult transactionDetail) {
        ReceiptFragment fragment = new ReceiptFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_TRANSACTION_DETAIL", transactionDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        PaymentsActivity activity = (PaymentsActivity) getActivity();
        paymentsNavigator = activity.getPaymentsFlow();
        // The application context is kept for the share-failure toast.
        application = (ShellApplication) activity.getApplication();
        viewModel = new ViewModelProvider(this)
                .get(ReceiptViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final ReceiptFragmentBinding binding = ReceiptFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getActivity()==null) return;

        final Bundle bundle = getArguments();
        if(bundle!=null){
            PaymentResult transactionDetail = (PaymentResult) bundle.getSerializable("EXTRA_TRANSACTION_DETAIL");
            // Without arguments the view model is never given a transaction detail.
            viewModel.setTransactionDetail(transactionDetail);
        }

        final Toolbar toolbar = view.findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        toolbar.setTitle(R.string.receipt);
        // The share menu is inflated directly onto this toolbar, and clicks on it reach
        // onMenuItemClick through the listener set below.
        toolbar.inflateMenu(R.menu.menu_share);
        toolbar.setOnMenuItemClickListener(this);

        // Created enabled (true), so it takes over the system back press instead of the default
        // activity behaviour. Because it is registered with the view lifecycle owner, it is
        // removed when the view is destroyed and does not stack on re-creation.
        OnBackPressedCallback callback = new OnBackPressedCallback(true){

            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    private void onNavigationClick(View view) {
        // Ignores the click when isActivityAlive reports the host as not alive.
        if(!isActivityAlive(getActivity())) return;
        goBack();
    }

    private void goBack(){
        paymentsNavigator.navigateBack();
    }

    /**
     * Builds a plain-text ACTION_SEND intent with the receipt title as subject and the view
     * model's text as body, and shows it through a chooser. Any exception while doing so becomes a
     * short toast rather than a crash.
     */
    private void shareReceipt() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            final String shareMessage= viewModel.getShareText();
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.receipt));
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "Choose one app"));
        } catch(Exception e) {
            Toast.makeText(application,"No app found to share.",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Connectivity changes have no effect on this screen.
     */
    @Override
    public void onNetworkChange(boolean isConnected) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            shareReceipt();
        }
        // Returns false for every item, even after sharing, so the click is reported as not
        // consumed.
        return false;
    }
}
