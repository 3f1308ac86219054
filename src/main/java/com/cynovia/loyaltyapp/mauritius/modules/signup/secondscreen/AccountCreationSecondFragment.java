/*
 * Runs the second sign-up screen. onCreate builds a SignupViewModel and its repositories,
 * onCreateView binds the layout to it, and onViewCreated wires widgets and accessibility.
 * onActivityCreated, which runs after the view exists, subscribes to the view model's LiveData.
 * Input flows from the bound fields into the view model and its SignupFormValidator, and results
 * come back as Resource or Event values that update the binding, show messages, open dialogs or
 * move the activity on. A successful registration goes from register result to push-token request
 * to completion dialog, and a home event then navigates away. An SMS retriever fills the OTP field
 * through OtpSmsReceiver's static listener, which is installed when the retriever starts and
 * cleared when the view is destroyed.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseActivity;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsActivity;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser.RegisterUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.signup.CompleteRegistrationDialog;
import com.cynovia.loyaltyapp.mauritius.modules.signup.RegisterActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AccessibilityUtils;
import unnamed.AccountRepository;
import unnamed.SessionStore;
import unnamed.Analytics;
import unnamed.AuthRepository;
import unnamed.CardList;
import androidx.lifecycle.Observer;
import unnamed.CardRepository;
import unnamed.Dispatcher;
import unnamed.UserViewModel;
import unnamed.FbProfile;
import unnamed.FieldValidator;
import unnamed.Validator;
import unnamed.LinkUserDataSource;
import unnamed.NothingSelectedSpinnerAdapter;
import unnamed.FbRegistrationRepository;
import unnamed.PushTokenManager;
import unnamed.SignupUserRepository;
import unnamed.SignupSecondStepBinding;
import unnamed.SignupViewModelFactory;
import unnamed.UserRepository;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import timber.log.Timber;

public class AccountCreationSecondFragment extends BaseFragment {

    /**
     * Created in onCreate through a ViewModelProvider scoped to this fragment, so it is kept
     * across configuration changes but not shared with the activity; every other method assumes it
     * is already set.
     */
    private SignupViewModel viewModel;

    /**
     * Exists only between onCreateView and onDestroyView and is null outside that window, which is
     * why the OTP callback checks it before use.
     */
    SignupSecondStepBinding binding;
    ShellApplication application;

    /**
     * Profile passed in through newInstance; it stays null when the fragment has no arguments, and
     * then the title text stays visible.
     */
    private FbProfile fbProfile;

    /**
     * Runs when the SMS retriever task succeeds; its Void argument is unused. The receiver passes
     * an empty string when it found no code, so only non-empty codes are written into the OTP
     * field. The binding check covers a message that arrives after onDestroyView.
     */
    private void startOtpSmsListening(Void aVoid) {
        OtpSmsReceiver.setListener(new OtpSmsReceiver.OtpListener() {
            @Override
            public void onSuccess(String otp) {
                if (binding != null && !TextUtils.isEmpty(otp)) {
                    binding.otpEditText.setText(otp);
                }
            }

            @Override
            public void onFailure(String responseMsg) {
                if (responseMsg != null) {
                    Timber.e("receiveOTP: " + responseMsg);
                }
            }
        });
    }

    /**
     * Failure listener for the retriever task; no OTP listener is installed on this path, so the
     * code must be typed by hand.
     */
    private static void logException(Exception e) {
        // TODO Handle the error as appropriate for the application. For API usage, a log message may be
        // appropriate. For a UI-based app, displaying an error message may be appropriate.
        e.printStackTrace();
    }

    /**
     * Date-picker callback. Calendar keeps the current time of day and changes only year, month
     * and day, so (1990, 7, 15) yields 15 August 1990 at the present clock time. The date goes
     * into the DOB holder, and the province-index holder, which bindProvinceIndex uses as the
     * date-of-birth error, is reset.
     */
    private void onDateSelected(int year, int month, int day) {
        /*
          starting month with 0,
          So if an actual month number for e.g., 8 is required, 1 should be added to month.
         */
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        Date date = calendar.getTime();
        viewModel.getDob().setValue(date);
        viewModel.getProvinceIndex().setValue(R.string.empty_string);
    }

    /**
     * Needs the host to be a RegisterActivity, and the cast fails for any other host; nothing
     * happens while the fragment is detached.
     */
    private void navigateToNextStep() {
        if (getActivity() != null) {
            ((RegisterActivity) getActivity()).navigateToHome();
        }
    }

    /**
     * The argument key is the one onCreate reads back; a null profile is stored as null and leaves
     * fbProfile null.
     */
    public static AccountCreationSecondFragment newInstance(FbProfile fbProfile) {
        AccountCreationSecondFragment fragment = new AccountCreationSecondFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("EXTRA_FB_PROFILE", fbProfile);
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Registered last in onActivityCreated. The check-user result drives the binding's resource
     * state, and each string the validator posts on getMessages (well-formed e-mails, per its
     * initialize) goes to onMobileNumberChanged.
     */
    private void observeSignupState() {
        viewModel.getCheckUserResult().observe(getViewLifecycleOwner(), this::updateResourceState);
        viewModel.getFieldBinder().getMessages().observe(getViewLifecycleOwner(), this::onMobileNumberChanged);
    }

    private void observeCheckUser() {

        // Acts only on successful results with a non-empty loyalty status: it stores the status
        // and passes the response username to setFacebookToken. For "Loyalty-partial-username",
        // compared ignoring case, it also starts observing OTP input and the card result, so those
        // observers exist only after such a response.
        viewModel.getUserCheck().observe(getViewLifecycleOwner(), new Observer<Resource<CheckUserResponse>>() {
            @Override
            public void onChanged(Resource<CheckUserResponse> data) {
                if (data.status == Status.SUCCESS) {
                    CheckUserResponse checkUserResponse = data.data;
                    if (checkUserResponse != null) {
                        if (!TextUtils.isEmpty(checkUserResponse.getLoyaltyStatus())) {
                            setLoyaltyStatus(checkUserResponse.getLoyaltyStatus());
                            viewModel.setFacebookToken(checkUserResponse.getUsername());
                            if (checkUserResponse.getLoyaltyStatus().equalsIgnoreCase("Loyalty-partial-username")) {
                                observeOtp();
                                observeCardResult();
                            }
                        }
                    }
                }
            }

            // Each event is consumed once through getContentIfNotHandled; a repeat delivery yields
            // null, which is still handed to setResource. On success the card list's username
            // fills the e-mail holder; on error its title and description are shown.
            private void onCheckUserEvent(Event checkUserEvent) {
                Resource checkUserResponse = (Resource) checkUserEvent.getContentIfNotHandled();
                binding.setResource(checkUserResponse);
                if (checkUserResponse != null) {
                    if (checkUserResponse.status == Status.SUCCESS) {
                        CardList userCheck = (CardList) checkUserResponse.data;
                        viewModel.getEmail().setValue(userCheck.getUsername());
                    } else if (checkUserResponse.status == Status.ERROR) {
                        BaseResponse userCheck = (CardList) checkUserResponse.data;
                        showMessage(userCheck.getTitle(), userCheck.getDescription());
                    }
                }
            }

            // Cards load only when validateFirstName(false) passes; with false, a failing check
            // writes no error to the screen.
            private void onOtpChanged(String otp) {
                if (viewModel.getFieldBinder().validateFirstName(false)) {
                    viewModel.loadCardsFor(otp);
                }
            }

            private void observeOtp() {
                viewModel.getOtp().observe(getViewLifecycleOwner(), this::onOtpChanged);
            }

            private void observeCardResult() {
                viewModel.getCardResult().observe(getViewLifecycleOwner(), this::onCheckUserEvent);
            }
        });
    }

    private void observeDateOfBirth() {
        viewModel.getDateSelectedEvent().observe(getViewLifecycleOwner(), this::showDatePicker);
    }

    /**
     * Needs a non-null context, which holds because it runs from onActivityCreated.
     */
    private void registerSmsRetriever() {
        Task<Void> task = SmsRetriever.getClient(getContext()).startSmsRetriever();
        task.addOnSuccessListener(this::startOtpSmsListening);

        task.addOnFailureListener(AccountCreationSecondFragment::logException);
    }

    /**
     * The event value is the date to preselect. The host is cast to ShellBaseActivity, and the
     * picker opens only while isActivityAlive accepts it, with an empty title.
     */
    private void showDatePicker(java.util.Date validBirthDate) {
        BaseActivity activity = (ShellBaseActivity) getActivity();
        if (isActivityAlive(activity)) {
            activity.showDatePicker("", validBirthDate, this::onDateSelected);
        }
    }

    private void setupGenderSpinner(List<String> genders) {
        ArrayAdapter<String> genderSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, genders);
        genderSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.genderSpinner.setPrompt(getResources().getString(R.string.genderSecond));
        // The list adapter is wrapped in NothingSelectedSpinnerAdapter, which has its own row
        // layout for the nothing-selected state.
        binding.genderSpinner.setAdapter(new NothingSelectedSpinnerAdapter(genderSpinnerAdapter, R.layout.civillite_spinner_row_nothing_selected, getActivity()));
        binding.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String gender = (String) parent.getItemAtPosition(position);
                Timber.d("onItemSelected: gender" + gender);
                // Each selection stores the item as the gender and resets the country-index
                // holder, which bindCountryIndex uses as the gender error.
                viewModel.getGender().setValue(gender);
                viewModel.getCountryIndex().setValue(R.string.empty_string);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                binding.genderSpinner.setPrompt(getResources().getString(R.string.genderSecond));
            }
        });
    }

    private void setLoyaltyStatus(String loyaltyStatus) {
        viewModel.setLoyaltyStatus(loyaltyStatus);
    }

    /**
     * Gaining focus clears that field's error holder, and losing focus leaves it untouched. The
     * holders follow the bind*Index mapping in SignupFormValidator; for example the OTP field
     * resets the day index, which bindDayIndex stores as the OTP error.
     */
    private void setupFocusListeners() {
        binding.otpEditText.setOnFocusChangeListener(this::onOtpFocusChanged);
        binding.passwordEditText.setOnFocusChangeListener(this::onPasswordFocusChanged);
        binding.firstNameEditText.setOnFocusChangeListener(this::onFirstNameFocusChanged);
        binding.lastNameEditText.setOnFocusChangeListener(this::onLastNameFocusChanged);
        binding.dobEditText.setOnFocusChangeListener(this::onDobFocusChanged);
        binding.emailEditText.setOnFocusChangeListener(this::onEmailFocusChanged);
        binding.cityEditText.setOnFocusChangeListener(this::onCityFocusChanged);
    }

    /**
     * Reached through the retry event; needs a RegisterActivity host and opens its terms and
     * conditions.
     */
    private void dismissRegistration() {
        ((RegisterActivity) getActivity()).openTermsAndConditions();
    }

    private void onOtpFocusChanged(View view, boolean focus) {
        if (focus) {
            viewModel.getDayIndex().setValue(R.string.empty_string);
        }
    }

    private void onPasswordFocusChanged(View view, boolean focus) {
        if (focus) {
            viewModel.getMonthIndex().setValue(R.string.empty_string);
        }
    }

    private void onFirstNameFocusChanged(View view, boolean focus) {
        if (focus) {
            viewModel.getYearIndex().setValue(R.string.empty_string);
        }
    }

    private void onLastNameFocusChanged(View view, boolean focus) {
        if (focus) {
            viewModel.getNationalityIndex().setValue(R.string.empty_string);
        }
    }

    private void onDobFocusChanged(View view, boolean focus) {
        if (focus) {
            viewModel.getProvinceIndex().setValue(R.string.empty_string);
        }
    }

    private void onEmailFocusChanged(View view, boolean focus) {
        if (focus) {
            viewModel.getCityIndex().setValue(R.string.empty_string);
        }
    }

    private void onCityFocusChanged(View view, boolean focus) {
        if (focus) {
            viewModel.getIncomeIndex().setValue(R.string.empty_string);
        }
    }

    private void updateResourceState(Resource changedResource) {
        binding.setResource(changedResource);
    }

    /**
     * Receives the strings posted on the validator's messages event. The existence check runs with
     * Action.NONE, and only while the mobile holder passes a silent validateMobile.
     */
    private void onMobileNumberChanged(String s) {
        if (viewModel.getFieldBinder().validateMobile(false)) {
            viewModel.checkEmailExists(s, SignupViewModel.Action.NONE);
        }
    }

    /**
     * Success requests a push token, whose result reaches onRegisterSuccess. Error shows the
     * RegisterUserResponse title and description. Anything else, including loading or an already
     * handled event with null content, goes straight to the binding.
     */
    private void onRegisterResult(Event resourceEvent) {
        if (resourceEvent != null) {
            Resource resource = (Resource) resourceEvent.getContentIfNotHandled();
            if (resource != null && resource.status == Status.SUCCESS) {
                viewModel.requestPushToken();
            } else if (resource != null && resource.status == Status.ERROR) {
                binding.setResource(resource);
                showMessage(((RegisterUserResponse) resource.data).getTitle(),
                        ((RegisterUserResponse) resource.data).getDescription());
            } else {
                binding.setResource(resource);
            }
        }
    }

    public void openContactUs() {
        Intent intent = new Intent(getActivity(), ContactUsActivity.class);
        startActivity(intent);
    }

    void showCompleteRegistrationDialog(String accountType, RegisterLoyaltyRequest loyaltyRequest) {
        // Uses the activity's fragment manager, so the fragment must be attached; the dialog is
        // tagged with its class's simple name.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        // Create and show the dialog.
        DialogFragment newFragment = CompleteRegistrationDialog.newInstance(accountType, loyaltyRequest);
        newFragment.show(ft, CompleteRegistrationDialog.class.getSimpleName());
    }

    /**
     * Makes characters 15 to 34 of the terms text clickable, since end index 35 is exclusive. The
     * string must be at least 35 characters long in every locale, or setSpan throws
     * IndexOutOfBoundsException. A click calls triggerRetry, and the retry event is observed by
     * onDismissRequested, which opens the terms.
     */
    public SpannableString buildTncSpannable() {
        SpannableString spannable = new SpannableString(getContext().getString(R.string.tncTextRegistration));
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                viewModel.triggerRetry();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so only the underline is applied and the paint keeps its
                // normal colour instead of the link colour.
                ds.setUnderlineText(true);
            }
        }, 15, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // LiveData delivers its latest value to each new observer, so the check-user state is
        // cleared before the observers below are attached.
        viewModel.clearCheckUser();
        // Card-list values feed the gender spinner.
        viewModel.getCardList().observe(getViewLifecycleOwner(), this::onGenderListLoaded);
        observeDateOfBirth();
        observeCheckUser();

        // Register result, push token and home event form one chain: register, then request token,
        // then completion dialog, then clear and navigate home.
        viewModel.getRegisterResult().observe(getViewLifecycleOwner(), this::onRegisterResult);
        viewModel.getPushToken().observe(getViewLifecycleOwner(), this::onRegisterSuccess);
        viewModel.getHomeEvent().observe(getViewLifecycleOwner(), this::onAccountCreated);
        viewModel.getCancelEvent().observe(getViewLifecycleOwner(), this::onContactUsRequested);
        viewModel.getSubmitEvent().observe(getViewLifecycleOwner(), this::onHideKeyboardRequested);
        viewModel.getRetryEvent().observe(getViewLifecycleOwner(), this::onDismissRequested);
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showOkMessage);
        // Starts after the observers are attached; the OTP listener itself is installed only once
        // the task succeeds.
        registerSmsRetriever();

        observeSignupState();
    }


    private void showOkMessage(String msg) {
        // The same text is passed as both title and message.
        showMessageWithOkButtonOnly(msg, msg, null);
    }

    /**
     * Push-token result: marks the binding as successful and opens the completion dialog with the
     * registration type and the view model's loyalty request.
     */
    private void onRegisterSuccess(Object input) {
        binding.setResource(Resource.success(Status.SUCCESS));
        showCompleteRegistrationDialog(viewModel.getRegistrationType(), viewModel.buildLoyaltyRequest());
    }

    /**
     * Home event: clears the repository before the activity navigates home.
     */
    private void onAccountCreated(Object input) {
        viewModel.clearRepository();
        navigateToNextStep();
    }

    private void onContactUsRequested(Object input) {
        openContactUs();
    }

    private void onHideKeyboardRequested(Object input) {
        hideKeyBoard();
    }

    private void onDismissRequested(Object input) {
        dismissRegistration();
    }

    /**
     * A null or empty list leaves the spinner as it is, so a later non-empty list still sets it
     * up.
     */
    private void onGenderListLoaded(List<String> occupationList) {
        if (occupationList != null) {
            if (!occupationList.isEmpty()) {
                setupGenderSpinner(occupationList);
            }
        }
    }

    /**
     * Needs the activity to be attached and its application to be a ShellApplication.
     * setUserProfile and bindFields run on every onCreate, including when ViewModelProvider
     * returns an instance kept from before a configuration change.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        application = (ShellApplication) getActivity().getApplication();
        if (getArguments() != null) {
            // Same key that newInstance writes.
            fbProfile = (FbProfile) getArguments().getSerializable("EXTRA_FB_PROFILE");
        }

        SignupUserRepository config = new SignupUserRepository(application);

        // Create SignupViewModel
        SignupFormValidator fieldBinder = new SignupFormValidator(new FieldValidator());
        AccountRepository accountRepository = new AccountRepository(application);
        AuthRepository sessionHelper = new AuthRepository(application.getAccountManager(), application);

        Validator inputValidator = new Validator(application);
        UserViewModel facebookLoginManager = application.getAccountManager();
        CardRepository checkEmailStatusUseCase = new CardRepository(application);
        FbRegistrationRepository occupationDataSource = new FbRegistrationRepository(application.getCountryHolder(), application.getUserApiService(), application);
        UserRepository userRepository = new UserRepository(application.getCountryHolder(), application.getUserApiService(), application, application.getAccountManager());
        LinkUserDataSource linkUserDataSource = new LinkUserDataSource(application, application.getStorage(), application.getAccountManager(), application.getCountryHolder());

        AuthRepository authRepository = new AuthRepository(application.getCountryHolder(), application.getUserApiService(), application);
        Analytics analyticsTracker1 = new Analytics(application.getCountryHolder(), application.getUserApiService(), application);

        Dispatcher dispatcher = new Dispatcher(application);

        SessionStore accountStatusUseCase1 = new SessionStore(application);
        PushTokenManager pushTokenManager1 = new PushTokenManager(application);


        SignupViewModelFactory factory = new SignupViewModelFactory(sessionHelper, config, fieldBinder, accountRepository,
                facebookLoginManager, checkEmailStatusUseCase, occupationDataSource,
                userRepository, linkUserDataSource, inputValidator, authRepository,
                analyticsTracker1, dispatcher, accountStatusUseCase1, pushTokenManager1
        );
        // The factory is used only when this fragment's store holds no SignupViewModel yet.
        viewModel = new ViewModelProvider(this, factory).get(SignupViewModel.class);

        viewModel.setUserProfile(fbProfile);
        viewModel.bindFields();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view model from onCreate is set on the binding, and the view lifecycle owner stops
        // the layout's LiveData expressions once the view is destroyed.
        binding = SignupSecondStepBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static listener so OtpSmsReceiver no longer calls into this fragment, then
        // drops the binding; any callback that runs later has to allow for a null binding.
        OtpSmsReceiver.setListener(null);
        binding = null;
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    public void onNetworkChange(boolean isNetworkChanged) {

    }

    /**
     * Each new view starts with the terms unaccepted and the terms error (occupation index)
     * cleared, whatever the view model held before.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
        // createFromAsset throws if this font file is missing from the assets.
        binding.titleText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Shell-Book.otf"));
        // With a profile supplied, the title is removed from layout rather than just hidden.
        if (fbProfile != null) {
            binding.titleText.setVisibility(View.GONE);
        }
        setupFocusListeners();

        viewModel.termsAccepted.setValue(false);
        viewModel.getOccupationIndex().setValue(R.string.empty_string);
        // Clicks, not check-state listeners, drive termsAccepted, so it changes only on user taps.
        binding.termsCheckBox.setOnClickListener(this::onTermsCheckedChanged);

        // Each change to the month index, which bindMonthIndex uses as the password error,
        // refreshes the error view's content description.
        viewModel.getMonthIndex().observe(getViewLifecycleOwner(), this::updateErrorDescription);

        binding.tncTextView.setText(buildTncSpannable());
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span does not
        // respond.
        binding.tncTextView.setMovementMethod(LinkMovementMethod.getInstance());

        binding.otpEditText.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(),
                "", getContext().getString(R.string.enter_otp)));
        binding.emailEditText.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(),
                "", getContext().getString(R.string.email_profile)));
        // The password field gets no spoken label.
        binding.passwordEditText.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(),
                "", ""));
        binding.firstNameEditText.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(),
                "", getContext().getString(R.string.firstName)));
        binding.lastNameEditText.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(),
                "", getContext().getString(R.string.lastName)));
        binding.dobEditText.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(),
                "", getContext().getString(R.string.dob1_my_profile)));
        binding.cityEditText.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(),
                "", getContext().getString(R.string.city)));


    }

    /**
     * Copies the checkbox state into termsAccepted after every click.
     */
    private void onTermsCheckedChanged(View view) {
        if (binding.termsCheckBox.isChecked()) {
            viewModel.termsAccepted.setValue(true);
        } else {
            viewModel.termsAccepted.setValue(false);
        }
    }

    /**
     * The new value is ignored, and the description depends on the text shown at that moment. When
     * the error view reads the missing_password text, it gets passwordErrMsgDes; otherwise it gets
     * the missing_password text.
     */
    private void updateErrorDescription(Integer monthValue) {
        binding.passwordErrorView.setContentDescription(binding.passwordErrorView.getText().equals(getString(R.string.missing_password)) ? getString(R.string.passwordErrMsgDes) : getString(R.string.missing_password));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Clears all validator errors only when the fragment becomes visible while resumed; a hint
        // given before resume does nothing.
        if (isVisibleToUser && isResumed()) {
            viewModel.getFieldBinder().clearErrors();
        }
    }

}
