/*
 * Runs the first forgot-username step inside LoginActivity. The user picks a date of birth, types
 * a mobile number, and submits with the keyboard's done action or through the bound view model.
 * onCreate builds the repository, form state and view model, and onCreateView binds them together
 * with a DatePickerHandler. onActivityCreated resets the form, hooks up the done action, and
 * observes the submit result and both inputs to keep their spoken descriptions current. On success
 * the host moves to the second screen; on error a message is shown.
 */
package com.cynovia.loyaltyapp.mauritius.modules.forgotusername.firstscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseActivity;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;

import java.util.Calendar;
import java.util.Date;

import unnamed.AccessibilityUtils;
import unnamed.AnalyticsLogger;
import unnamed.DateFormatUtils;
import unnamed.ForgotUserOneBinding;
import unnamed.ForgotUserOneViewModel;
import unnamed.ForgotUserOneViewModelFactory;
import unnamed.ForgotUsernameRepository;
import unnamed.ForgotUsernameResponse;
import unnamed.ValidationHelper;

public class ForgotUserOneFragment extends BaseFragment {

    private ForgotUserOneViewModel viewModel;

    private ForgotUserOneBinding binding;

    private ShellApplication shellApplication;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The isResumed check keeps the reset away from visibility hints that arrive before the
        // fragment has built its view model.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            viewModel.getFormState().resetForm();
        }
    }

    public ForgotUserOneFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            return;
        }

        LoginActivity activity = (LoginActivity) getActivity();
        activity.setToolbarVisible(true);
        activity.setTitle(getString(R.string.forgot_user_name_title));
        // LoginActivity shows this page by a fragment transaction, which gives no visibility hint.
        viewModel.getFormState().resetForm();


        // Done on the mobile field submits and consumes the action; any other action falls through
        // to default handling.
        binding.mobileInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.submit();
                return true;
            }

            return false;
        });

        viewModel.getSubmitResult().observe(this.getViewLifecycleOwner(), this::handleSubmitResult);
        viewModel.getFormState().getMobileNumber().observe(getViewLifecycleOwner(), this::updateMobileDescription);
        viewModel.getFormState().getDob().observe(getViewLifecycleOwner(), this::updateDobDescription);

        Date dob = viewModel.getFormState().getDob().getValue();
        binding.dobInput.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), DateFormatUtils.getInstance().format(dob, "dd/MM/yyyy"), getContext().getString(R.string.dob1_my_profile)));
        binding.mobileInput.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), "", getContext().getString(R.string.mob_no)));
        // The spoken text joins the label, a literal Edit Box and the dial code with no
        // separators. It is read once here, so later dial code changes do not update it.
        binding.countryCodeInput.setContentDescription(getString(R.string.mob_no) + "Edit Box" + viewModel.getFormState().getCountryCode().getValue());
    }

    private void handleSubmitResult(Event<Resource<ForgotUsernameResponse>> resultEvent) {
        // Unlike the resend screen, this one updates the binding only when there is fresh content;
        // a consumed event leaves the previous state on screen.
        if (resultEvent == null) {
            return;
        }
        Resource<ForgotUsernameResponse> resource = resultEvent.getContentIfNotHandled();
        if (resource == null) {
            return;
        }

        binding.setResource(resource);


        // Success hands navigation to LoginActivity, and the response body is not used.
        if (resource.status == Status.SUCCESS) {
            ForgotUsernameResponse response = resource.data;
            ((LoginActivity) getActivity()).openForgotUsernameSecondScreen();
        } else if (resource.status == Status.ERROR) {

            ForgotUsernameResponse response = resource.data;
            // Error resources carry a response body, whose title and description fill the message.
            showMessage(response.getTitle(), response.getDescription());

        } else if (resource.status == Status.LOADING) {
            hideKeyBoard();
        }
    }

    /**
     * Rebuilt on every change of the mobile number, so the delegate reads the current value.
     */
    private void updateMobileDescription(String text) {

        StringBuilder stringBuilder = new StringBuilder();

        // Spaces out the digits so TalkBack reads them one by one
        for (int i = 0; i < text.length(); i++) {
            // For example, 512 becomes 5, 1 and 2, each followed by a non-breaking space,
            // including after the last digit.
            stringBuilder.append(text.charAt(i));
            stringBuilder.append("\u00A0");
        }

        binding.mobileInput.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), stringBuilder.toString(), getContext().getString(R.string.mob_no)));
    }

    private void updateDobDescription(Date date) {

        DateFormatUtils dateFormatUtils = DateFormatUtils.getInstance();

        // Formats the picked date as day/month/year for the spoken value.
        binding.dobInput.setAccessibilityDelegate(AccessibilityUtils.createDelegate(getContext(), dateFormatUtils.format(date, "dd/MM/yyyy"), getContext().getString(R.string.dob1_my_profile)));
    }

    public static ForgotUserOneFragment newInstance() {
        ForgotUserOneFragment fragment = new ForgotUserOneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        shellApplication = (ShellApplication) getActivity().getApplication();

        ForgotUsernameRepository repository = new ForgotUsernameRepository(shellApplication);

        ForgotUserOneFormState formState = new ForgotUserOneFormState(new ValidationHelper());

        ForgotUserOneViewModelFactory factory = new ForgotUserOneViewModelFactory(repository, formState);
        viewModel = new ViewModelProvider(this, factory).get(ForgotUserOneViewModel.class);
        // initialize runs on every onCreate, including when the provider hands back a retained
        // view model.
        viewModel.initialize();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ForgotUserOneBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // The handler is an inner class, so it reads this fragment's activity and view model
        // directly.
        binding.setHandler(new DatePickerHandler());
        binding.setLifecycleOwner(getViewLifecycleOwner());


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsLogger.getInstance(shellApplication).logScreenView("Forgot Username Screen", LoginActivity.class.getName());
    }

    /**
     * Bound into the layout so that a tap on the date-of-birth field opens the host's date picker,
     * seeded with the current value.
     */
    public class DatePickerHandler {

        public void onDobClicked() {
            showDatePicker();
        }

        private void showDatePicker() {
            BaseActivity activity = (ShellBaseActivity) getActivity();
            // Skips the picker when the host is gone; the cast to ShellBaseActivity assumes that
            // host type.
            if (isActivityAlive(activity)) {
                activity.showDatePicker("", viewModel.getFormState().getDob().getValue(), this::onDateSet);
            }
        }

        private void onDateSet(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            // Only year, month and day are set, so the time of day stays at the moment of
            // selection. Calendar months are zero-based, and month is passed on exactly as
            // received.
            calendar.set(year, month, day);

            Date date = calendar.getTime();
            // Setting the value notifies the dob observer, which refreshes the field's spoken
            // description.
            viewModel.getFormState().getDob().setValue(date);
        }
    }
}
