/*
 * Runs the forgot-password resend-code screen inside LoginActivity. onCreate builds the
 * repository, validator and ResendCodeViewModel, and onCreateView binds the layout to that view
 * model. onActivityCreated then sets the toolbar, subscribes to the resend result, password error
 * and error message streams, and starts the SMS retriever. Submission runs through the view model
 * from the binding; the fragment only reacts to the Resource it emits. It shows a dialog and, once
 * a success dialog is dismissed, pops back to the login page. An OTP arriving by SMS is written
 * into the code field by a listener that is registered once the retriever starts.
 */
package com.cynovia.loyaltyapp.mauritius.modules.forgot_password.resend_code;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen.OtpSmsReceiver;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import unnamed.AccessibilityUtils;
import unnamed.AnalyticsLogger;
import unnamed.ResendCodeBinding;
import unnamed.ResendCodeRepository;
import unnamed.ResendCodeResponse;
import unnamed.ValidationHelper;
import timber.log.Timber;

public class ResendCodeFragment extends BaseFragment {

    ResendCodeBinding binding;
    private ResendCodeViewModel viewModel;

    ShellApplication shellApplication;

    /**
     * Does nothing once the fragment is detached; otherwise it assumes the host is LoginActivity
     * and asks it to return to its login page.
     */
    public void popBackToLogin() {
        if (this.getActivity() == null)
            return;
        LoginActivity loginActivity = ((LoginActivity) this.getActivity());
        loginActivity.popToLoginFragment();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            return;
        }

        // The cast assumes this fragment is hosted by LoginActivity; any other host throws
        // ClassCastException here.
        LoginActivity activity = (LoginActivity) getActivity();
        activity.setToolbarVisible(true);
        activity.setTitle(getResources().getString(R.string.forgot_password));

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again if the view is recreated.
        viewModel.getResendResult().observe(getViewLifecycleOwner(), this::handleResendResult);
        viewModel.getValidator().getPasswordErrorMessage().observe(getViewLifecycleOwner(), this::updatePasswordToggleDescription);
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showErrorMessage);

        // Each input gets an accessibility delegate with an empty spoken value and a label from
        // resources.
        binding.codeInput.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), "", getContext().getString(R.string.enter_otp)));
        binding.phoneInput.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), "", getContext().getString(R.string.str_new_password)));
        startSmsListener();
    }

    private void handleResendResult(Event<Resource<ResendCodeResponse>> resultEvent) {
        Resource<ResendCodeResponse> response = resultEvent.getContentIfNotHandled();
        // The binding is updated before the null check, so a null content, such as an event
        // already consumed, is also pushed to the layout.
        binding.setResource(response);

        if (response == null) {
            return;
        }

        // Only success attaches a dismiss callback, so the user goes back to login only after
        // acknowledging a success; an error dialog just closes and leaves the form for another
        // try. Both branches read title and description from data, so error resources carry a
        // response body.
        if (response.status == Status.SUCCESS) {
            ResendCodeResponse message = response.data;
            showMessageWithOkButtonOnly(message.getTitle(), message.getDescription(), this::onMessageDismissed);
        } else if (response.status == Status.ERROR) {
            ResendCodeResponse message = response.data;
            showMessageWithOkButtonOnly(message.getTitle(), message.getDescription(), null);
        } else if (response.status == Status.LOADING) {
            hideKeyBoard();
        }
    }

    /**
     * The emitted code is not read. Each emission flips the message text's content description
     * according to the text currently displayed. If messageText shows the missing-password text,
     * the description becomes passwordErrMsgDes; any other text gives the missing-password string.
     */
    private void updatePasswordToggleDescription(Integer integer) {
        String passwordToggleString = binding.messageText.getText().equals(getString(R.string.missing_new_password)) ? getString(R.string.passwordErrMsgDes) : getString(R.string.missing_new_password);
        binding.messageText.setContentDescription(passwordToggleString);
    }

    private void onMessageDismissed() {
        popBackToLogin();
    }

    /**
     * The same resource string serves as both the title and the body of the message.
     */
    private void showErrorMessage(Integer error) {
        showMessage(getString(error), getString(error));
    }


    public static ResendCodeFragment newInstance() {
        ResendCodeFragment fragment = new ResendCodeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Requires an attached activity at creation; if getActivity() returned null, this line
        // would throw.
        shellApplication = (ShellApplication) getActivity().getApplication();

        ResendCodeRepository repository = new ResendCodeRepository(shellApplication);

        ResendCodeValidator validator = new ResendCodeValidator(new ValidationHelper());
        ResendCodeViewModelFactory factory = new ResendCodeViewModelFactory(repository, shellApplication.getCountryHolder(), validator);
        // On recreation the provider returns the retained view model without calling the factory,
        // so the repository and validator built above then go unused.
        viewModel = new ViewModelProvider(this, factory).get(ResendCodeViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ResendCodeBinding.inflate(inflater, container, false);
        // The view model already exists here, because onCreate runs before onCreateView.
        binding.setPresenter(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on the first display.
        AnalyticsLogger.getInstance(shellApplication).logScreenView("Forgot Password Resend Code Screen", LoginActivity.class.getName());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Masks the text of phoneInput, whose accessibility label is the new-password string.
        binding.phoneInput.setTransformationMethod(new PasswordTransformationMethod());
    }

    /**
     * Runs when the retriever has started, not when a message arrives. It registers the static
     * OtpSmsReceiver listener that fills the code field; a null OTP or a null error is ignored.
     */
    private void onOtpReceived(Void result) {
        OtpSmsReceiver.setListener(new OtpSmsReceiver.OtpListener() {
            @Override
            public void onSuccess(String otp) {
                if (otp != null) {
                    binding.codeInput.setText(otp);
                }
            }

            @Override
            public void onFailure(String error) {
                if (error == null)
                    return;
                Timber.e("receiveOTP: " + error);
            }
        });
    }

    private static void logException(Exception e) {
        e.printStackTrace();
    }

    private void startSmsListener() {
        Task<Void> task = SmsRetriever.getClient(getContext()).startSmsRetriever();
        task.addOnSuccessListener(this::onOtpReceived);
        // A failure to start the retriever is only printed, so the code field then has to be
        // filled by hand.
        task.addOnFailureListener(ResendCodeFragment::logException);
    }
}
