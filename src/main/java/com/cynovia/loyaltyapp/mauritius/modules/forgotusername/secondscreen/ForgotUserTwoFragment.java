/*
 * Shows a four-digit one-time code screen whose main flow, built by newInstance, confirms account
 * deletion. The empty factory leaves that mode off and runs only the login path. onCreate reads
 * the arguments and builds the view model. onActivityCreated then wires the binding, the digit
 * watchers, three LiveData observers and the SMS retriever, so a code typed or read from an SMS
 * can be checked. A successful code check asks the view model to delete the account, and a
 * successful deletion logs the user out and restarts at LoginActivity. Each result arrives as a
 * one-shot Event, so a re-delivered value is ignored.
 */
package com.cynovia.loyaltyapp.mauritius.modules.forgotusername.secondscreen;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.validateotp.ValidateOtpResponse;
import com.cynovia.loyaltyapp.mauritius.modules.deleteaccount.DeleteAccountActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen.OtpSmsReceiver;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import unnamed.AnalyticsLogger;
import unnamed.AppUtils;
import unnamed.ForgotUserRepository;
import unnamed.ForgotUserTwoBinding;
import unnamed.ForgotUserViewModel;
import unnamed.LoginDataSource;
import unnamed.LoginResponse;
import unnamed.ObservableViewModelFactory;
import unnamed.SharedPrefsHelper;
import timber.log.Timber;

public class ForgotUserTwoFragment extends BaseFragment {

    private ForgotUserViewModel viewModel;
    private boolean fromDeleteAccount = false;
    private ForgotUserTwoBinding binding;
    private ShellApplication shellApplication;
    /**
     * Argument bundle keys shared by the factory methods and onCreate, which must use the same
     * strings to read back what was stored.
     */
    private static String reasonExtraKey = "EXTRA_DELETE_ACCOUNT_REASON";
    private static String ccodeExtraKey = "EXTRA_DELETE_ACCOUNT_CCODE";
    private static String fromDeleteAccountExtraKey = "EXTRA_FROM_DELETE_ACCOUNT";
    private static String phoneNumberExtraKey = "EXTRA_PHONE_NUMBER";
    /**
     * Empty defaults stay in place when the bundle has no value, because onCreate reads with "" as
     * the fallback.
     */
    private String reason = "";
    private String countryCode = "";
    private String phoneNumber = "";

    /**
     * Always stores true under the delete-account key, so a fragment built here runs the deletion
     * flow and shows the verification-code wording.
     */
    public static Fragment newInstance(String countryCode, String phoneNumber, String reason) {

        ForgotUserTwoFragment fragment = new ForgotUserTwoFragment();
        Bundle extra = new Bundle();
        extra.putString(phoneNumberExtraKey, phoneNumber);
        extra.putString(ccodeExtraKey, countryCode);
        extra.putString(reasonExtraKey, reason);
        extra.putBoolean(fromDeleteAccountExtraKey, true);
        fragment.setArguments(extra);
        return fragment;
    }

    /**
     * Sets an empty but non-null bundle, which onCreate needs for getArguments; the boolean then
     * reads false and the three strings read "".
     */
    public static ForgotUserTwoFragment createEmptyInstance() {
        ForgotUserTwoFragment fragment = new ForgotUserTwoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when resumed, which happens after onCreate, so viewModel is already set when
        // this is reached.
        if (isVisibleToUser && isResumed()) {
            viewModel.getVisibilityHandler().onVisible();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Assumes the hosting activity's application object is a ShellApplication, or the cast
        // throws.
        shellApplication = (ShellApplication) this.getActivity().getApplication();

        ForgotUserRepository repository = new ForgotUserRepository(shellApplication);
        LoginDataSource loginDataSource = new LoginDataSource();

        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes while the fragment lives.
        viewModel = new ViewModelProvider(this, new ObservableViewModelFactory(repository, loginDataSource)).get(ForgotUserViewModel.class);
        fromDeleteAccount = getArguments().getBoolean(fromDeleteAccountExtraKey);
        phoneNumber = getArguments().getString(phoneNumberExtraKey, "");
        reason =  getArguments().getString(reasonExtraKey, "");
        countryCode =  getArguments().getString(ccodeExtraKey, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view lifecycle owner lets LiveData bound in the layout refresh only while the view
        // exists.
        binding = ForgotUserTwoBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null)
            return;

        binding.setViewModel(viewModel);
        // Watchers and observers are attached before setDeleteAccountData, so any result that data
        // triggers finds an observer in place.
        setupOtpInputWatchers();
        observeLogin();
        startSmsListener();
        observeDeleteAccount();
        observeValidateOtp();
        if(fromDeleteAccount) {
            viewModel.setDeleteAccountData(fromDeleteAccount, reason, countryCode, phoneNumber);
            binding.titleText.setText(getString(R.string.enter_verification_code));
            // Country code and number are joined with no separator, so "230" and "57001234"
            // display as "23057001234".
            binding.descriptionText.setText(getString(R.string.enter_verification_code_des,countryCode+phoneNumber));
        }
    }

     /**
      * Observes with the fragment as owner rather than the view lifecycle, so this observer stays
      * until the fragment itself is destroyed.
      */
     public void observeDeleteAccount(){
         viewModel.getDeleteAccountResult().observe(this, new Observer<Event<Resource<DeleteAccountResponse>>>() {
             @Override
             public void onChanged(Event<Resource<DeleteAccountResponse>> resourceEvent) {
                 // getContentIfNotHandled hands the content out once; a second delivery of the
                 // same event yields null and falls through every branch.
                 Resource<DeleteAccountResponse> resource = resourceEvent.getContentIfNotHandled();

                 if (resource != null&& resource.status==Status.ERROR) {
                     binding.setResource(resource);
                     showMessage(getString(R.string.error), getString(R.string.somethingErrMsg));
                 } else if (resource != null && resource.status==Status.SUCCESS) {
                     markLoggedOut();
                     binding.setResource(resource);
                     Intent intent =   new Intent(getActivity(), LoginActivity.class);
                     // These flags clear the existing task, so LoginActivity becomes the only
                     // activity and Back cannot return to the deleted account.
                     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                     startActivity(intent);
                     ((DeleteAccountActivity) getActivity()).finish();
                 } else if (resource != null) {
                     binding.setResource(resource);
                 }
             }
         });
    }

    /**
     * Writes the logged-out flag once before and once after AppUtils.logout, the first time
     * through the application context and the second time through the host activity.
     */
    private void markLoggedOut(){
        SharedPrefsHelper.putBooleanPref("pref_user_logged_out",true,ShellApplication.getInstance().getApplicationContext());

        AppUtils.logout(getContext());

        SharedPrefsHelper.putBooleanPref("pref_user_logged_out", true, getActivity());
    }

    void observeLogin() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again when a new view is created.
        viewModel.getLoginResult().observe(getViewLifecycleOwner(), this::handleLoginResult);
    }

    private void observeValidateOtp() {
        viewModel.validateOtpRepository.getValidateOtpResult().observe(getViewLifecycleOwner(), this::handleValidateOtpResult);
    }

    /**
     * One watcher is shared by the first three digit fields. When the changed text is exactly one
     * character, focus moves from whichever of those fields has it to the next one. The fourth
     * field has no watcher, so focus stays there. Clearing a field never moves focus back.
     */
    void setupOtpInputWatchers() {
        TextWatcher autoTab = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    if (binding.otpDigitOne.hasFocus()) {
                        binding.otpDigitTwo.requestFocus();
                    } else if (binding.otpDigitTwo.hasFocus()) {
                        binding.otpDigitThree.requestFocus();
                    } else if (binding.otpDigitThree.hasFocus()) {
                        binding.otpDigitFour.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.otpDigitOne.addTextChangedListener(autoTab);
        binding.otpDigitTwo.addTextChangedListener(autoTab);
        binding.otpDigitThree.addTextChangedListener(autoTab);
    }

    private void startSmsListener() {
        // Starting the retriever only begins listening. The digits are filled later through
        // OtpSmsReceiver, and a failure just prints the stack trace.
        Task otp = SmsRetriever.getClient(getContext()).startSmsRetriever();
        otp.addOnSuccessListener((OnSuccessListener<Void>) this::fillOtpFromSms);
        otp.addOnFailureListener(ForgotUserTwoFragment::logException);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to this screen counts as another screen view.
        AnalyticsLogger.getInstance(shellApplication).logScreenView(
                                            "Forgot Username Screen",
                                            LoginActivity.class.getName());


    }

    private void handleLoginResult(Event<Resource<LoginResponse>> event) {
        Resource<LoginResponse> result = event.getContentIfNotHandled();
        // Null means the event was already handled elsewhere, so nothing is redrawn.
        if (result == null)
            return;
        binding.setResource(result);

        switch (result.status) {
            case SUCCESS:
                // Assumes a LoginActivity host here. When the remember-me preference is set, the
                // stored "pref_key_pd" value is removed before returning to the login fragment.
                LoginActivity activity = (LoginActivity) getActivity();
                boolean rememberMeChecked = SharedPrefsHelper.getBooleanPref("pref_key_flag_remember_me", this.shellApplication);
                if (rememberMeChecked) {
                    SharedPrefsHelper.removePref("pref_key_pd", this.shellApplication);
                }
                activity.popToLoginFragment();
                break;

            case ERROR:
                LoginResponse vendor = result.data;
                // Title and description come from result.data, which this branch expects to be
                // present. Statuses other than SUCCESS and ERROR only update the binding.
                showMessage(vendor.getTitle(), vendor.getDescription());
        }
    }

    private void handleValidateOtpResult(Event<Resource<ValidateOtpResponse>> event) {
        Resource<ValidateOtpResponse> result = event.getContentIfNotHandled();
        if (result == null)
            return;
        binding.setResource(result);

        switch (result.status) {
            case SUCCESS:
                // Uses the phone number, country code and reason read in onCreate; the result
                // comes back through observeDeleteAccount.
                viewModel.deleteAccount(new DeleteAccountRequestBody(phoneNumber, countryCode, reason));
                break;

            case ERROR:
                ((DeleteAccountActivity) getActivity()).hideProgress();
                ValidateOtpResponse vendor = result.data;
                showMessage(vendor.getTitle(), vendor.getDescription());
                break;
            // Any other status, such as an in-flight request, shows the host's progress indicator.
            // The ERROR branch hides it, and every branch casts the host to DeleteAccountActivity.
            default:
                  ((DeleteAccountActivity) getActivity()).showProgress();
        }
    }

    /**
     * Registers a listener on OtpSmsReceiver and splits the first four characters of the message
     * across the four fields. For example, "4821" fills 4, 8, 2 and 1, and extra characters are
     * ignored. A two-character "48" fills the first two fields, then charAt(2) throws; the
     * exception is caught and logged, and those two digits stay.
     */
    private void fillOtpFromSms(Void voidStuff) {
        OtpSmsReceiver.setListener(new OtpSmsReceiver.OtpListener() {
            @Override
            public void onSuccess(String otpMessage) {
                try {
                    if (!TextUtils.isEmpty(otpMessage)){
                        binding.otpDigitOne.setText(String.valueOf(otpMessage.charAt(0)));
                        binding.otpDigitTwo.setText(String.valueOf(otpMessage.charAt(1)));
                        binding.otpDigitThree.setText(String.valueOf(otpMessage.charAt(2)));
                        binding.otpDigitFour.setText(String.valueOf(otpMessage.charAt(3)));
                    }
                } catch (Exception exception) {
                    Timber.e("receiveOTP: " + exception.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                if (error != null)
                    Timber.w("receiveOTP: " + error);
            }
        });
    }

    private static void logException(Exception e) {
        e.printStackTrace();
    }
}
