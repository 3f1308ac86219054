/*
 * Collects a four-digit code in separate fields, submits it through OtpViewModel and reacts to the
 * result. onCreate builds the view model from application services and hands it the argument
 * string. onCreateView binds the layout to that view model. onActivityCreated then wires the digit
 * fields and the result observer, which need the binding and view lifecycle owner to exist
 * already. Toolbar and system back both lead to login, while success shows an OK dialog and then
 * opens home.
 */
package com.cynovia.loyaltyapp.mauritius.modules.confirmuser;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;

import unnamed.FragmentConfirmNvUserBinding;
import unnamed.OtpRepository;
import unnamed.OtpViewModel;
import unnamed.OtpViewModelFactory;
import unnamed.StatusResponse;

public class ConfirmNVUserFragment extends BaseFragment {

    private OtpViewModel viewModel;

    private FragmentConfirmNvUserBinding binding;

    /**
     * The key written here must match the one onCreate reads back.
     */
    public static ConfirmNVUserFragment newInstance(final String newStatus){
        ConfirmNVUserFragment fragment = new ConfirmNVUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_NEW_STATUS", newStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    void setupOtpFields() {
        // One watcher serves fields 1 to 3, and the callback does not say which field changed, so
        // it picks the next field by checking which one currently has focus.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // required overriding function
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // move to the next digit field once one character is entered
                if (s.length() == 1) {
                    if (binding.otpDigit1.hasFocus()) {
                        binding.otpDigit2.requestFocus();
                    } else if (binding.otpDigit2.hasFocus()) {
                        binding.otpDigit3.requestFocus();
                     } else if (binding.otpDigit3.hasFocus()){
                        binding.otpDigit4.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // required overriding function
            }
        };

        binding.otpDigit1.addTextChangedListener(textWatcher);
        binding.otpDigit2.addTextChangedListener(textWatcher);
        binding.otpDigit3.addTextChangedListener(textWatcher);

        // Field 4 gets no watcher: it is the last digit, and submission happens from its keyboard
        // action instead.
        binding.otpDigit4.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a host activity the setup below is skipped entirely.
        if (getActivity() == null) {
            return;
        }

        setupOtpFields();
        observeResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Assumes the hosting application is a ShellApplication, which supplies the country holder
        // and API service the repository needs.
        ShellApplication application = (ShellApplication) getActivity().getApplication();
        OtpRepository repository = new OtpRepository(application.getCountryHolder(), application.getUserApiService(), application);
        OtpViewModelFactory viewModelFactory = new OtpViewModelFactory(repository);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(OtpViewModel.class);

        if(getArguments()!=null){
            // A missing key yields an empty string, which is passed to setMobileNumber unchanged.
            String newStatus = getArguments().getString("EXTRA_NEW_STATUS", "");
            viewModel.setMobileNumber(newStatus);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConfirmNvUserBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Using the view's lifecycle lets LiveData in the layout stop updating once the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));

        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateToLogin();
            }
        };
        // Registering with the view lifecycle owner removes the callback when the view is
        // destroyed, so it cannot fire for a dead view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
    }

    private void onBackClicked(final View v){
        // Navigation happens only while isActivityAlive reports the host as alive.
        if(isActivityAlive(getActivity())){
            navigateToLogin();
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits; returning false for others lets the system handle them
        // normally.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.submitOtp();
            return true;
        }
        return false;
    }

    void observeResult() {
        // Tying the observer to the view lifecycle means results arriving after the view is gone
        // are not delivered.
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), resource -> showResult(resource));
    }

    private void showResult(final Resource<StatusResponse> resource) {
        // The binding receives every resource, whatever its status; only SUCCESS and ERROR trigger
        // a dialog.
        binding.setResource(resource);
        if (resource.status == Status.SUCCESS) {
            showMessageWithOkButtonOnly("", getString(R.string.thank_you_for_registering), () -> goToHome());
        } else if (resource.status == Status.ERROR) {
            // Relies on resource.data being present on error, since title and description come
            // from it.
            showMessage(resource.data.getTitle(), resource.data.getDescription());
        }
    }

    private void navigateToHome(){
        HomeActivity.openHomeScreen(getActivity());
    }

    private void goToHome() {
        navigateToHome();
    }

    private void navigateToLogin() {
        LoginActivity.openLoginScreen(getActivity());
    }
}
