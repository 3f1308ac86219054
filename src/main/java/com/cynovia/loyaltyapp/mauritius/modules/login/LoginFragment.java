/*
 * Runs the login form: username and password bound to LoginViewModel, plus remember-me, biometric
 * sign-in and offline login. attemptLogin checks the network first. Offline, it offers offline
 * login only to the saved non-guest user with stored credentials. Online, it logs in at once or
 * first asks whether to save credentials. Results arrive as one-shot Events: SUCCESS leads to the
 * optional biometric offer and home, ERROR leads to dialogs or registration, and LOADING locks the
 * button. Biometric state lives in the "isBiometricConfigured" and "biometric_enable_in_setting"
 * preferences, checked on each resume and each reconnect. Navigation goes through the host, which
 * must be LoginActivity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.signup.RegisterActivity;

import unnamed.AccessibilityUtils;
import unnamed.AnalyticsLogger;
import unnamed.AppUtils;
import unnamed.AuthRepository;
import unnamed.BiometricCallback;
import unnamed.BiometricHelper;
import unnamed.CacheRepository;
import unnamed.ConfirmDialogListener;
import unnamed.ErrorCode;
import unnamed.ErrorResponse;
import unnamed.LinkUserDataSource;
import unnamed.LoginFragmentBinding;
import unnamed.LoginViewModelFactory;
import unnamed.LoginValidationRules;
import unnamed.SharedPrefsHelper;
import timber.log.Timber;

public class LoginFragment extends BaseFragment implements BiometricCallback {

    /**
     * Static reference to the most recently created instance. newInstance replaces it, onDestroy
     * clears it.
     */
    private static LoginFragment instance;
    /**
     * Set in onCreate from the host activity's application. Used to build the view model's
     * dependencies and for analytics.
     */
    private ShellApplication app;
    private LoginFragmentBinding binding;
    /**
     * Scoped to this fragment, not to the activity.
     */
    private LoginViewModel viewModel;

    private void handleLoginResult(Resource<ErrorResponse> resource) {
        // A failed login turns the biometric flag off.
        viewModel.setBiometricEnabled(false);
        ErrorResponse response = resource.data;
        // Unlocks the button that LOADING locked. This runs before the null return, so the button
        // does not stay locked.
        binding.loginButton.setClickable(true);
        if (response == null) return;

        // A partially registered account gets an OK-only dialog whose confirm leads to
        // registration.
        if (ErrorCode.ERROR_PARTIALLY_REGISTERED.equals(response.getErrorCode())) {
            showMessageWithOkButtonOnly(response.getTitle(), response.getDescription(),
                    this::onPartialRegistrationConfirmed);
        }

        // Errors without a code (e.g. no network) carry none, so the constant is compared.
        else if (ErrorCode.ERROR_FB_USER_NOT_FOUND.equals(response.getErrorCode()))
            openRegisterActivity();
        else
            showMessage(response.getTitle(), response.getDescription());
    }

    /**
     * Example: firstLaunch false and biometrics available leads to the offer dialog. Otherwise
     * credentials are saved only if biometrics were already set up, then home opens. The dialog
     * sets pref_key_is_first_launch to true, so later login screens skip it.
     */
    private void proceedAfterLogin(boolean firstLaunch, boolean biometricConfigured) {
        viewModel.setBiometricEnabled(true);

        if (!firstLaunch && BiometricHelper.isAvailable(getContext())) promptEnableBiometric();
        else {
            if (biometricConfigured) viewModel.saveCredentials();
            openHomeScreen();
        }
    }

    private void onPartialRegistrationConfirmed() {
        navigateToRegister();
    }


    private void handleLoginEvent(boolean firstLaunch, boolean biometricConfigured, Event<Resource<ErrorResponse>> event) {
        // Returns null once the event has been consumed, so a redelivered result does not repeat
        // navigation or dialogs.
        Resource<ErrorResponse> resource = event.getContentIfNotHandled();
        if (resource != null) {
            // Passes the resource to the layout before branching on its status.
            binding.setResource(resource);

            if (resource.status == Status.SUCCESS) {
                proceedAfterLogin(firstLaunch, biometricConfigured);
            } else if (resource.status == Status.ERROR) {
                handleLoginResult(resource);
            } else if (resource.status == Status.LOADING) {
                // Blocks repeat taps while a request is in flight.
                binding.loginButton.setClickable(false);
            }
        }
    }


    private void onForgotUsernameClicked(Object o) {
        openForgotUsernameScreen();
    }

    private void onContactUsClicked(Object o) {
        openContactUsScreen();
    }

    private void onRegisterClicked(Object o) {
        navigateToRegister();
    }

    private void onUsernameChanged(String username) {
        viewModel.setUsername(username);
    }

    private void onLoginComplete(Object o) {
        viewModel.refreshConfig();
        openHomeScreen();
    }

    private void showErrorMessage(String message) {
        // Uses the message as both title and body.
        showMessageWithOkButtonOnly(message, message, null);
    }

    private boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // The keyboard's Done action takes the same path as the login button.
        if (id == EditorInfo.IME_ACTION_DONE) {
            attemptLogin();
            return true;
        }
        return false;
    }

    private void onLoginButtonClicked(View view) {
        attemptLogin();
    }

    /**
     * Passed as the OK callback when the stored username is empty.
     */
    private static void doNothing() {

    }

    private void onRememberMeToggled(View view) {
        // Works only with the remember-me checkbox, which is the only view given this listener.
        boolean isChecked = ((AppCompatCheckBox) view).isChecked();
        viewModel.setRememberMe(isChecked);
    }

    private void checkBiometricPrompt() {
        // Returns at once unless biometrics were set up earlier.
        if (!SharedPrefsHelper.getBooleanPref("isBiometricConfigured", getContext())) return;

        boolean isEnrolled = BiometricHelper.isEnrolled(requireContext());
        // Reads the previous value before the line below forces it to true. Example: on the first
        // call with false stored, no prompt appears and the pref becomes true, so the next call
        // can prompt.
        boolean settingsEnabled = SharedPrefsHelper.getBooleanPref("biometric_enable_in_setting", getContext());
        String message = getString(R.string.biometric_not_enrolled);
        SharedPrefsHelper.putBooleanPref("biometric_enable_in_setting", true, getContext());

        if (settingsEnabled && BiometricHelper.isAvailable(requireContext())) {
            // Biometrics available but nothing enrolled: the user is offered the device settings
            // instead of a prompt.
            if (!isEnrolled) {
                showDialogWithYesNoButton(message, getString(R.string.settings), getString(R.string.cancel), new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        BiometricHelper.openSettings(getContext());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                try {
                    // Passes this fragment both as host and as callback, so success arrives in
                    // onAuthenticationSucceeded.
                    BiometricHelper.authenticate(this, this, null, false);
                } catch (Exception e) {
                }
            }
        }
    }

    private void openRegisterActivity() {
        // Starts registration only while the activity is alive, passing the view model's session
        // and pending label.
        if (isActivityAlive(getActivity())) {
            RegisterActivity.start(getActivity(), viewModel.getSession(), viewModel.getPendingLabel());
        }
    }

    private void attemptLogin() {

        if (!AppUtils.isNetworkConnected()) {
            // Offline login is only offered to users with stored credentials.
            if (SharedPrefsHelper.getBooleanPref("pref_key_flag_remember_me", getContext())
                    || SharedPrefsHelper.getBooleanPref("isBiometricConfigured", getContext())) {
                // Offline login also requires the typed user to match the saved one and not be a
                // guest. Otherwise the network error is shown.
                if (viewModel.isSameAsSavedUser() && viewModel.isNonGuestUser()) {
                    showOfflineLoginDialog(getActivity(), true);
                } else {
                    showMessageWithOkButtonOnly(getString(R.string.network_error_title), getString(R.string.network_error_description), null);
                }
            } else {
                showMessageWithOkButtonOnly(getString(R.string.network_error_title), getString(R.string.network_error_description), null);
            }
            return;
        }
        // Logs in directly when pref_key_Launch is set or remember-me is on. Otherwise it asks to
        // save credentials first.
        if ((SharedPrefsHelper.getBooleanPref("pref_key_Launch", getActivity())) || viewModel.isRememberMe()) {
            viewModel.login(false);
        } else {
            promptSaveCredentials();
        }
    }

    public static LoginFragment newInstance(String from) {
        // Each call replaces the static instance. The "from" argument is read in
        // onActivityCreated.
        instance = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("from", from);

        instance.setArguments(args);
        return instance;
    }

    private void observeLoginResult() {
        // Both flags are read once, when observing starts. Later preference changes reach this
        // observer only after the view is recreated.
        boolean firstLaunch = SharedPrefsHelper.getBooleanPref("pref_key_is_first_launch", getActivity());
        boolean biometricConfigured = SharedPrefsHelper.getBooleanPref("isBiometricConfigured", getContext());
        viewModel.getResultEvent().observe(getViewLifecycleOwner(), event -> handleLoginEvent(firstLaunch, biometricConfigured, event));
    }

    private void setupRememberMe() {
        // The checkbox starts from the stored remember-me preference.
        binding.rememberMeCheckBox.setChecked(SharedPrefsHelper.getBooleanPref("pref_key_flag_remember_me", getActivity()));
        binding.rememberMeCheckBox.setOnClickListener(this::onRememberMeToggled);
    }

    private void promptSaveCredentials() {
        // With an invalid form no dialog appears and no login is sent.
        if (viewModel.getFormController().isValid()) {
            showDialogWithYesNoButton(getString(R.string.credentials_description), getString(R.string.yes), getString(R.string.no), new ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    // Yes turns remember-me on in both the checkbox and the view model before
                    // logging in. No logs in without changing it.
                    binding.rememberMeCheckBox.setChecked(true);
                    viewModel.setRememberMe(true);
                    viewModel.login(false);
                }

                @Override
                public void onCancel() {
                    viewModel.login(false);
                }
            });
        }
    }

    private void promptEnableBiometric() {
        String message = getResources().getString(R.string.biometric_pop_up_message);
        if (isActivityAlive(getActivity())) {
            showDialogWithYesNoButton(message, getString(R.string.yes), getString(R.string.no), new ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    // Yes turns both biometric flags on and saves credentials. No marks biometrics
                    // as not set up and clears the stored password. Both then open home.
                    SharedPrefsHelper.putBooleanPref("biometric_enable_in_setting", true, getContext());
                    SharedPrefsHelper.putBooleanPref("isBiometricConfigured", true, getContext());
                    viewModel.saveCredentials();
                    openHomeScreen();
                }

                @Override
                public void onCancel() {
                    SharedPrefsHelper.putBooleanPref("isBiometricConfigured", false, getContext());
                    viewModel.clearStoredPassword();
                    openHomeScreen();
                }
            });
            // Set as soon as the dialog is shown, before the user answers.
            SharedPrefsHelper.putBooleanPref("pref_key_is_first_launch", true, requireContext());
        }
    }

    @Override
    public void onBiometricAuthenticationError(int code, String message) {
        // Authentication errors are only logged; the user stays on the form.
        Timber.e("onBiometricAuthenticationError get called " + message);
    }

    public void openContactUsScreen() {
        // Forwards to the host only when attached. The host must be LoginActivity.
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).openContactUsScreen();
        }
    }

    public void openForgotPasswordScreen() {
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).openForgotPasswordScreen();
        }
    }

    public void openForgotUsernameScreen() {
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).openForgotUsernameScreen();
        }
    }

    public void openHomeScreen() {
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).openHomeScreen();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) return;
        LoginActivity loginActivity = (LoginActivity) getActivity();
        // The toolbar is shown only when "from" equals "LoyaltyScreenActivity", ignoring case. The
        // arguments must come from newInstance, or this line throws.
        loginActivity.setToolbarVisible(getArguments().getString("from").equalsIgnoreCase("LoyaltyScreenActivity"));
        loginActivity.setTitle(getResources().getString(R.string.action_sign_in));
        // Resets the biometric flag before the result observer is attached.
        viewModel.setBiometricEnabled(false);

        observeLoginResult();

        viewModel.getHelpEvent().observe(getViewLifecycleOwner(), o -> this.openForgotPasswordScreen());

        viewModel.getContactEvent().observe(getViewLifecycleOwner(), this::onForgotUsernameClicked);

        viewModel.getRegisterEvent().observe(getViewLifecycleOwner(), this::onContactUsClicked);

        viewModel.getBiometricEvent().observe(getViewLifecycleOwner(), this::onRegisterClicked);

        viewModel.getUsername().observe(getViewLifecycleOwner(), this::onUsernameChanged);

        // Masks the password characters.
        binding.passwordField.setTransformationMethod(new PasswordTransformationMethod());

        viewModel.getLogoutEvent().observe(getViewLifecycleOwner(), this::onLoginComplete);

        setupRememberMe();

        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showErrorMessage);

        binding.passwordField.setOnEditorActionListener(this::onEditorAction);
        binding.loginButton.setOnClickListener(this::onLoginButtonClicked);

        // The delegates receive the form's username and password values as they stand at this
        // moment.
        binding.usernameField.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), viewModel.getFormController().getUsernameLive().getValue(), getContext().getString(R.string.email)));
        binding.passwordField.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), viewModel.getFormController().getPasswordLive().getValue(), ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // LoginActivity also passes every result to its fragments, so this may run more than once
        // for a single request.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Requires an attached activity whose application is ShellApplication.
        app = (ShellApplication) getActivity().getApplication();

        AuthRepository repository = new AuthRepository(app.getAccountManager(), app);

        LoginFormController formController = new LoginFormController(new LoginValidationRules());

        CacheRepository cacheRepo = new CacheRepository(app.getCountryHolder(), app.getUserApiService(), app);
        LinkUserDataSource linkDataSource = new LinkUserDataSource(app, app.getStorage(), app.getAccountManager(), app.getCountryHolder());

        // All repositories share the same application account manager, country holder and state
        // holder.
        LoginViewModelFactory factory = new LoginViewModelFactory(repository, formController, app.getApplicationContext(), app.getStateHolder(), cacheRepo, linkDataSource, app.getCountryHolder());
        viewModel = new ViewModelProvider(this, factory).get(LoginViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = LoginFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference set by newInstance.
        instance = null;
    }

    @Override
    public void onNetworkChange(boolean connected) {
        // A restored connection reruns the biometric check. Losing the connection does nothing.
        if (connected) checkBiometricPrompt();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the biometric check on each resume, then logs the screen view.
        checkBiometricPrompt();
        AnalyticsLogger.getInstance(app)
                .logScreenView("Login Screen", LoginActivity.class.getName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores credentials on each start. onStop clears the form unless biometrics are in use.
        viewModel.restoreCredentials();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.clearFormIfNotBiometric();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {

        // An empty stored login id shows an invalid-username message. Online, it logs in as
        // biometric; offline, a non-guest gets the offline dialog and everyone else gets the
        // network error.
        if (TextUtils.isEmpty(viewModel.getPreferences().getLoginId())) {
            showMessageWithOkButtonOnly("", getString(R.string.invalid_username), LoginFragment::doNothing);
        } else if (AppUtils.isNetworkConnected()) {
            viewModel.login(true);
        } else if (viewModel.isNonGuestUser()) {
            showOfflineLoginDialog(getActivity(), true);
        } else {
            showMessageWithOkButtonOnly(getString(R.string.network_error_title), getString(R.string.network_error_description), null);
        }
    }

    public void navigateToRegister() {
        // Hides the keyboard before starting registration.
        AppUtils.hideKeyboard(getActivity());
        getActivity().startActivity(new Intent(getActivity(), RegisterActivity.class));
    }

    public void showOfflineLoginDialog(final Activity activity, boolean isActivityStarted) {
        showDialogWithYesNoButton(getString(R.string.offline_description), getString(R.string.yes), getString(R.string.no),
                new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming logs in offline, resets pref_user_force_logout to false and
                        // opens home. Cancel leaves the user on the form.
                        LoginFragment.this.viewModel.loginOffline();
                        SharedPrefsHelper.putBooleanPref("pref_user_force_logout", false, activity);
                        LoginFragment.this.openHomeScreen();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void resetLoginState() {
        // LoginActivity calls this after the session-expired screen returns OK; it sends a
        // non-biometric login.
        viewModel.login(false);
    }
}
