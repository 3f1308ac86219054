/*
 * Lets a user request a password reset by mobile number inside LoginActivity. onCreate builds a
 * fragment-scoped view model from a repository and a validated request form. onCreateView binds
 * it, and onViewCreated wires the keyboard Done action to submit. onActivityCreated shows the
 * toolbar, fills the dial code from the country settings and starts observing. Each result event
 * is handled once: loading hides the keyboard, success calls LoginActivity's resend-code screen,
 * and errors show the response's title and description, with partially registered accounts offered
 * the registration screen. The typed number also feeds a screen-reader description.
 */
package com.cynovia.loyaltyapp.mauritius.modules.forgot_password;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.signup.RegisterActivity;

import unnamed.AccessibilityUtils;
import unnamed.AnalyticsLogger;
import unnamed.ForgotPasswordRepository;
import unnamed.ErrorCode;
import unnamed.ForgotPasswordBinding;
import unnamed.ForgotPasswordResponse;
import unnamed.ForgotPasswordViewModelFactory;
import unnamed.FormValidator;
import unnamed.PasswordResetRequest;

public class ForgotPasswordFragment extends BaseFragment {

    private ForgotPasswordViewModel viewModel;
    ForgotPasswordBinding binding;
    ShellApplication application;


    /**
     * Runs when the user confirms the partial-registration dialog.
     */
    private void onPartialRegistrationConfirmed() {
        openRegisterScreen();
    }

    private void handleResult(Event<Resource<ForgotPasswordResponse>> forgotEvent) {
        // Content that is absent or already taken stops handling here.
        Resource<ForgotPasswordResponse> forgotResource = forgotEvent.getContentIfNotHandled();
        if (forgotResource == null) {
            return;
        }
        binding.setResource(forgotResource);
        ForgotPasswordResponse data = forgotResource.data;
        Status status = forgotResource.status;
        if (status == Status.ERROR) {
            // A partially registered account gets an OK-only dialog that leads to registration.
            // Any other error with data, user-not-found included, shows its title and description.
            // An error without data shows nothing.
            if (data != null && ErrorCode.ERROR_PARTIALLY_REGISTERED.equals(data.getErrorCode())) {
                showMessageWithOkButtonOnly(data.getTitle(), data.getDescription(), this::onPartialRegistrationConfirmed);
            } else if (data != null && ErrorCode.ERROR_USER_NOT_FOUND.equals(data.getErrorCode())) {
                showMessage(data.getTitle(), data.getDescription());
            } else if (data != null) {
                showMessage(data.getTitle(), data.getDescription());
            }

        } else if (status == Status.SUCCESS) {
            // On success the host activity opens the set-new-password screen.
            returnToLogin();
        } else if (status == Status.LOADING) {
            hideKeyBoard();
        }
    }

    // Separates the digits so screen readers announce them one by one
    private void announceMobileNumber(String mobileNumber) {
        // Each digit is followed by a no-break space, so a 4-digit number becomes an 8-character
        // string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mobileNumber.length(); i++) {
            sb.append(mobileNumber.charAt(i)).append("\u00A0");
        }
        // Rebuilt on each change to the number, replacing the delegate set in onActivityCreated.
        binding.mobileNumberInput.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), sb.toString(), getContext().getString(R.string.mob_no)));
    }

    private boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Only the Done action submits. Returning false for any other action leaves it to the
        // editor.
        if (id == EditorInfo.IME_ACTION_DONE) {
            viewModel.submit();
            return true;
        }
        return false;
    }


    public static ForgotPasswordFragment newInstance() {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void observeResults() {
        // Existing observers are removed first, so repeated calls leave exactly one observer on
        // the result.
        viewModel.getResult().removeObservers(getViewLifecycleOwner());
        viewModel.getResult().observe(getViewLifecycleOwner(), this::handleResult);
    }

    public void returnToLogin() {
        // Casts to LoginActivity, so the fragment must be hosted there.
        if (getActivity() != null)
            ((LoginActivity) getActivity()).openResendCodeScreen();
    }

    public void openRegisterScreen() {
        getActivity().startActivity(new Intent(getActivity(), RegisterActivity.class));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        LoginActivity loginActivity = (LoginActivity) getActivity();
        loginActivity.setToolbarVisible(true);
        loginActivity.setTitle(getResources().getString(R.string.forgot_password));
        // The dial code is read through a chain of country-settings getters with no null checks,
        // so those settings must be loaded before this screen opens.
        viewModel.getForm().getDialCode().setValue(ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getDialCode());
        observeResults();
        // Each new value of the number rebuilds the accessibility delegate.
        viewModel.getForm().getMobileNumberLiveData().observe(getViewLifecycleOwner(), this::announceMobileNumber);
        // Set here with an empty number; the observer registered above replaces it when a value
        // arrives.
        binding.mobileNumberInput.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), "", getContext().getString(R.string.mob_no)));
        // Combines the label, the words "Edit Box" and the number as it is at this moment. The
        // observer never updates this description.
        binding.mobileNumberField.setContentDescription(getString(R.string.mob_no) + "Edit Box" + viewModel.getForm().getMobileNumberLiveData().getValue());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Needs an attached host activity. The application is cast to ShellApplication and reused
        // in onResume for analytics.
        application = (ShellApplication) getActivity().getApplication();
        ForgotPasswordRepository repository = new ForgotPasswordRepository(application);
        PasswordResetRequest form = new PasswordResetRequest(new FormValidator());

        ForgotPasswordViewModelFactory factory = new ForgotPasswordViewModelFactory(repository, form);
        // Scoped to the fragment, so the repository and form built above are used only when the
        // view model is first created for it.
        viewModel = new ViewModelProvider(this, factory).get(ForgotPasswordViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ForgotPasswordBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is logged every time the fragment resumes, not only on first display.
        AnalyticsLogger logger = AnalyticsLogger.getInstance(application);
        logger.logScreenView("Forgot Password Screen", LoginActivity.class.getName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.mobileNumberInput.setOnEditorActionListener((textView, id, keyEvent) -> onEditorAction(textView, id, keyEvent));
    }
}
