/*
 * Runs the first registration page. onCreate builds a CheckUserViewModel from repositories taken
 * off ShellApplication and passes in the profile and phone number from the arguments.
 * onActivityCreated prefills the dial code and observes the view model's LiveData. A check-user
 * error picks a message dialog whose OK routes to forgot username, forgot password or login; a
 * success shows an OTP notice whose OK moves the pager to page 1. It also observes a non-loyalty
 * result, navigation events, Facebook-link data and the typed phone number. Page changes, terms
 * and home navigation cast the host to RegisterActivity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.firstscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsActivity;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.signup.RegisterActivity;
import com.cynovia.loyaltyapp.mauritius.modules.signup.linkuserfb.LinkUserFBActivity;

import java.util.HashMap;

import unnamed.AccessibilityUtils;
import unnamed.AccountCreationFirstFragmentBinding;
import unnamed.AnalyticsLogger;
import unnamed.FbLinkRepository;
import unnamed.FbProfile;
import unnamed.NonLoyaltyUserResponse;
import unnamed.OtpRepository;
import unnamed.PasswordResetDataSource;
import unnamed.PasswordResetRequest;
import unnamed.UserRepository;

/**
 * First screen for account creation.
 */
public class AccountCreationFirstFragment extends BaseFragment {
    private CheckUserViewModel viewModel;
    private AccountCreationFirstFragmentBinding binding;
    private ShellApplication application;


    /**
     * Casts the host, so this works only inside RegisterActivity.
     */
    private void openTermsAndConditions() {
        ((RegisterActivity) getActivity()).openTermsAndConditions();
    }

    /**
     * The three LoginActivity openers differ only in the EXTRA_FRAGMENT value they pass.
     */
    private void openForgotPassword() {
        Intent intent = new Intent(requireContext(), LoginActivity.class);
        intent.putExtra("EXTRA_FRAGMENT", "EXTRA_SHOW_FORGOT_PSWD");
        startActivity(intent);
    }

    private void openForgotUsername() {
        Intent intent = new Intent(requireContext(), LoginActivity.class);
        intent.putExtra("EXTRA_FRAGMENT", "EXTRA_SHOW_FORGOT_USERNAME");
        startActivity(intent);
    }

    private void openLogin() {
        Intent intent = new Intent(requireContext(), LoginActivity.class);
        intent.putExtra("EXTRA_FRAGMENT", "EXTRA_SHOW_LOGIN");
        startActivity(intent);
    }

    /**
     * The binding gets the resource in every status; only ERROR also shows a message, built from
     * data cast to NonLoyaltyUserResponse.
     */
    private void handleErrorResponse(Resource resource) {
        binding.setResource(resource);
        if (resource.status == Status.ERROR) {
            BaseResponse response = (NonLoyaltyUserResponse) resource.data;
            showMessage(response.getTitle(), response.getDescription());
        }
    }

    /**
     * Reads three entries from the untyped map and casts each to String before starting the link
     * screen.
     */
    private void openLinkUserFb(HashMap data) {
        LinkUserFBActivity.start(
                getActivity(),
                (String) data.get("loyalty_status"),
                (String) data.get("fbProfileId"),
                (String) data.get("USERNAME")
        );
    }

    private void handleCheckUserResult(Resource result) {
        // Set before the null check, so the binding also receives a null result.
        binding.setResource(result);

        // A status other than ERROR or SUCCESS only updates the binding.
        if (result != null) {
            CheckUserResponse checkUserResponse = (CheckUserResponse) result.data;

            if (result.status == Status.ERROR) {
                handleCheckUserError(checkUserResponse);
            } else if (result.status == Status.SUCCESS) {
                showOtpConfirmation();
            }
        }
    }

    private void onHomeNavigationRequested(Void event) {
        // Cancels any pending check-user call before leaving, so no result arrives for a screen
        // that has been left.
        viewModel.cancelCheckUser();
        navigateToHome();
    }

    private void onContactUsRequested(Void event) {
        openContactUs();
    }

    private void onTermsRequested(Void event) {
        openTermsAndConditions();
    }

    private void announcePhoneNumber(String phoneNumber) {
        // Puts a non-breaking space after each character, so "5712" becomes "5 7 1 2 " and each
        // digit is read on its own by the accessibility delegate.
        StringBuilder phoneNumberInWords = new StringBuilder();
        for (int i = 0; i < phoneNumber.length(); i++) {
            Character c = phoneNumber.charAt(i);
            phoneNumberInWords.append(c).append("\u00a0");
        }
        binding.lastNameInput.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), phoneNumberInWords.toString(), getContext().getString(R.string.mob_no)));
    }

    private void goToSecondPage() {
        ((RegisterActivity) getActivity()).goToPage(1);
    }

    private void navigateToHome() {
        // Guarded because a late callback can arrive after the fragment detaches, when
        // getActivity() is null.
        if (getActivity() != null) {
            ((RegisterActivity) getActivity()).navigateToHome();
        }
    }


    /**
     * The argument keys match those read in onCreate; a missing phone number becomes "" there.
     */
    public static AccountCreationFirstFragment newInstance(FbProfile fbProfile, String phoneNumber) {
        AccountCreationFirstFragment fragment = new AccountCreationFirstFragment();

        Bundle args = new Bundle();
        args.putSerializable("EXTRA_FB_PROFILE", fbProfile);
        args.putString("EXTRA_PHONE_NUMBER", phoneNumber);

        fragment.setArguments(args);

        return fragment;
    }

    private void observeOtpResult() {
        // Observers use the view lifecycle owner, so a recreated view does not stack duplicate
        // observers.
        viewModel.getNonLoyaltyUserResult().observe(getViewLifecycleOwner(), (resource) -> handleErrorResponse(resource));
    }

    private void observeFbLink() {
        viewModel.getUserData().observe(getViewLifecycleOwner(), (data) -> openLinkUserFb(data));
    }

    private void observeCheckUser() {
        viewModel.getCheckUserResult().observe(getViewLifecycleOwner(), (result) -> handleCheckUserResult(result));
    }

    private void showOtpConfirmation() {
        hideKeyBoard();
        // Hides the keyboard first; the dialog's OK then advances the pager to page 1.
        showMessageWithOkButtonOnly("", getString(R.string.otp_confirmation_message), () -> goToSecondPage());
    }

    private void handleCheckUserError(CheckUserResponse response) {
        if (response != null) {
            // Checked in order: the loyalty status "Forgot-Username" or "Forgot-Password" (any
            // case) comes first, then a description equal to the already_exist_user string, which
            // leads to login; anything else shows the message with no OK action.
            if (response.getLoyaltyStatus().equalsIgnoreCase("Forgot-Username")) {
                showMessageWithOkButtonOnly(response.getTitle(), response.getDescription(), () -> {
                    openForgotUsername();
                });
            } else if (response.getLoyaltyStatus().equalsIgnoreCase("Forgot-Password")) {
                showMessageWithOkButtonOnly(response.getTitle(), response.getDescription(), () -> {
                    openForgotPassword();
                });
            } else if (response.getDescription().equalsIgnoreCase(getString(R.string.already_exist_user))) {
                showMessageWithOkButtonOnly(response.getTitle(), response.getDescription(), () -> {
                    openLogin();
                });
            } else {
                showMessageWithOkButtonOnly(response.getTitle(), response.getDescription(), null);
            }

        }
    }

    public void openContactUs() {
        startActivity(new Intent(getActivity(), ContactUsActivity.class));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Returns without observing anything if the fragment is already detached.
        if (getActivity() == null) {
            return;
        }
        // Prefills the field with the dial code from the current country settings.
        binding.firstNameInput.setText(ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getDialCode());

        observeCheckUser();
        observeOtpResult();

        viewModel.getNonLoyaltyEvent().observe(getViewLifecycleOwner(), (data) -> onHomeNavigationRequested(data));
        viewModel.getForgotPasswordEvent().observe(getViewLifecycleOwner(), (data) -> onContactUsRequested(data));
        viewModel.getForgotUsernameEvent().observe(getViewLifecycleOwner(), (data) -> onTermsRequested(data));

        observeFbLink();

        // Each new typed phone number rebuilds the digit-by-digit spoken text for the mobile
        // field.
        viewModel.getSessionManager().getTypedPhoneNumber().observe(getViewLifecycleOwner(), (phone) -> announcePhoneNumber(phone));
        // Starts with an empty spoken value until a phone number is typed.
        binding.lastNameInput.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), "", getContext().getString(R.string.mob_no)));
        binding.firstNameContainer.setContentDescription(getString(R.string.mob_no) + "Edit Box" + ((String) viewModel.getSessionManager().getPhoneNumber().getValue()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Needs the activity attached at onCreate, since the repositories are built from the
        // application.
        application = (ShellApplication) getActivity().getApplication();

        UserRepository userRepository = new UserRepository(application.getAccountManager());
        PasswordResetRequest resetRequest = new PasswordResetRequest(new PasswordResetDataSource());
        OtpRepository otpRepository = new OtpRepository(application.getAccountManager());
        FbLinkRepository fbLinkRepository = new FbLinkRepository(application.getCountryHolder(), application.getUserApiService(), application);

        CheckUserViewModelFactory viewModelFactory = new CheckUserViewModelFactory(userRepository, resetRequest, otpRepository, fbLinkRepository);

        // Scoped to this fragment, so the view model outlives configuration changes; the factory
        // is used only when no instance exists yet.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CheckUserViewModel.class);

        if (getArguments() != null) {
            FbProfile fbProfile = (FbProfile) this.getArguments().getSerializable("EXTRA_FB_PROFILE");
            String phoneNumber = this.getArguments().getString("EXTRA_PHONE_NUMBER", "");

            // Runs on every onCreate, including after recreation, passing the same argument values
            // again.
            viewModel.setUserInfo(fbProfile, phoneNumber);
        }

        getActivity().setTitle(getResources().getString(R.string.register));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountCreationFirstFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Lets LiveData expressions in the layout update while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is valid only between onCreateView and onDestroyView; clearing it drops
        // references to destroyed views.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on each resume, not only the first time.
        AnalyticsLogger.getInstance(application).logScreenView("Register Screen", RegisterActivity.class.getName());
    }
}
