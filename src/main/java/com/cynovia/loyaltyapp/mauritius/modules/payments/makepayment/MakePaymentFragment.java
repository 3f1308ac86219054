/*
 * Runs the make-payment screen: the user enters a station id and an amount, the payment is
 * started, and then it is verified. In onCreate the fragment takes the activity's shared payments
 * flow and builds the activity-scoped view model, then links the validator to the view model's
 * fields. onViewCreated sets up the toolbar and observes four view-model streams. The member
 * result stores the member; a submit event starts the payment; an email-not-found event shows a
 * dialog; and the payment result hands success to the flow. A started payment that succeeds
 * triggers verifyPayment, whose answer comes back on the payment result stream.
 */
package com.cynovia.loyaltyapp.mauritius.modules.payments.makepayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.payments.PaymentsActivity;

import unnamed.AppUtils;
import unnamed.CountryData;
import unnamed.LinkUserFBController;
import unnamed.MakePaymentBinding;
import unnamed.MakePaymentViewModelFactory;
import unnamed.PaymentResponse;
import unnamed.PaymentResult;
import unnamed.PaymentTokenRepository;
import unnamed.ProfileRepository;
import unnamed.ServiceHolder;

public class MakePaymentFragment extends BaseFragment {
    private MakePaymentBinding binding;
    private MakePaymentViewModel viewModel;
    private LinkUserFBController paymentsFlow;

    public static MakePaymentFragment newInstance() {
        return new MakePaymentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Needs a PaymentsActivity host; this is the same controller instance that the activity
        // started.
        paymentsFlow = ((PaymentsActivity) getActivity()).getPaymentsFlow();
        ShellApplication app = (ShellApplication) getActivity().getApplication();

        loadData();

        MakePaymentValidator validator = new MakePaymentValidator();
        PaymentTokenRepository paymentTokenRepository = new PaymentTokenRepository(app);
        ProfileRepository profileRepository = new ProfileRepository(app);
        ServiceHolder serviceHolder = new ServiceHolder(app);
        MakePaymentViewModelFactory factory = new MakePaymentViewModelFactory(validator, paymentTokenRepository, profileRepository, serviceHolder);

        // The view model is scoped to the activity, so bindValidator runs again on each new
        // fragment and re-links the same LiveData fields and clears errors.
        viewModel = new ViewModelProvider(getActivity(), factory).get(MakePaymentViewModel.class);
        viewModel.bindValidator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MakePaymentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() == null)
            return;

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        toolbar.setTitle(R.string.make_payment);

        viewModel.getMemberResult().observe(getViewLifecycleOwner(), this::onMemberEvent);
        viewModel.getSubmitEvent().observe(getViewLifecycleOwner(), this::onSubmitTriggered);
        viewModel.getEmailNotFoundEvent().observe(getViewLifecycleOwner(), this::onEmailNotFound);
        viewModel.getPaymentResult().observe(getViewLifecycleOwner(), this::onPaymentResult);
    }

    private void onBackClicked(View view) {
        // isActivityAlive guards the call when the fragment has outlived its activity.
        if (isActivityAlive(getActivity()))
            getActivity().onBackPressed();
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        loadData();
    }

    private void onMemberEvent(Event<Resource<CountryData>> resourceEvent) {
        Resource<CountryData> event = resourceEvent.getContentIfNotHandled();

        // A null content from the event is skipped, and so is a profile without a successful,
        // non-null member.
        if (event == null) {
            return;
        }

        if (event.status == Status.SUCCESS && event.data != null && event.data.getMember() != null) {
            Member member = event.data.getMember();
            // The stored member supplies the email that submitPayment sends; validateAndSubmit
            // fires the submit event only when this email is non-empty.
            viewModel.setMember(member);
        }
    }

    private void loadData() {
    }

    private void onSubmitTriggered(Void avoid) {
        AppUtils.hideKeyboard(getActivity());
        // Each submit observes a new LiveData from the repository. The request id created by
        // submitPayment is the one verifyPayment later reuses.
        viewModel.submitPayment().observe(getViewLifecycleOwner(), this::onPaymentResponse);
    }

    private void onPaymentResponse(Resource<PaymentResponse> resource) {
        // The binding gets every resource, even null or data-less ones, so the view can show
        // loading or error state. Dialogs and follow-up calls happen only when data is present.
        binding.setResource(resource);

        if (resource == null)
            return;

        PaymentResponse response = resource.data;

        if (response == null)
            return;

        if (resource.status == Status.SUCCESS) {
            // Success does not end the flow here; it starts verification, and the flow moves on in
            // onPaymentResult.
            showSuccess(response.getRequestId());
        } else if (resource.status == Status.ERROR) {
            showMessageWithOkButtonOnly(response.getTitle(), response.getDescription(), null);
        }
    }

    private void showSuccess(String requestId) {
        viewModel.verifyPayment();
    }


    private void onEmailNotFound(Void avoid) {
        showMessageWithOkButtonOnly("", getContext().getString(R.string.email_not_found_error), null);
    }

    private void onPaymentResult(Resource<PaymentResult> resource) {
        // As in onPaymentResponse, the binding always gets the resource, and only a non-null
        // result leads to a dialog or to the next screen.
        binding.setResource(resource);

        if (resource == null)
            return;

        PaymentResult result = resource.data;

        if (result == null)
            return;

        if (resource.status == Status.ERROR) {
            showMessageWithOkButtonOnly(result.getTitle(), result.getDescription(), null);
        } else if (resource.status == Status.SUCCESS) {
            paymentsFlow.showResult(result);
        }
    }
}
