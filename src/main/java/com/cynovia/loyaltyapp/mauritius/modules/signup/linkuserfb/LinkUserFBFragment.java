/*
 * Shows the linking form and drives it through LinkUserFBViewModel. onCreate wires the repository
 * and data source into a LinkUserUseCase that serves as the ViewModelProvider factory, then feeds
 * the fragment arguments to the view model. onCreateView binds the layout to that view model, and
 * onActivityCreated hooks up focus hopping and result observation. A SUCCESS result opens the home
 * screen, an ERROR shows a message, and both the toolbar arrow and system Back go to the login
 * screen.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.linkuserfb;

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

import unnamed.AuthRepository;
import unnamed.ErrorInfo;
import unnamed.LinkUserDataSource;
import unnamed.LinkUserFbBinding;
import unnamed.LinkUserUseCase;

public class LinkUserFBFragment extends BaseFragment {

    private static final String EXTRA_NEW_STATUS = "EXTRA_NEW_STATUS";
    private static final String EXTRA_FB_PROFILE_ID = "EXTRA_FB_PROFILE_ID";
    private static final String EXTRA_USERNAME = "EXTRA_USERNAME";

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable while the view
     * exists.
     */
    private LinkUserFbBinding binding;

    private LinkUserFBViewModel viewModel;

    public static LinkUserFBFragment newInstance(String newStatus, String fbProfileId, String username) {
        LinkUserFBFragment fragment = new LinkUserFBFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_NEW_STATUS, newStatus);
        args.putString(EXTRA_FB_PROFILE_ID, fbProfileId);
        args.putString(EXTRA_USERNAME, username);
        fragment.setArguments(args);
        return fragment;
    }

    void observeViewModel() {
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view registers one fresh observer instead of piling them up.
        viewModel.getResult().observe(getViewLifecycleOwner(), this::handleResult);
    }

    private void handleResult(Resource result) {
        // The resource goes into the binding before the status checks, so the layout receives
        // every state, LOADING included, which needs no other handling here.
        binding.setResource(result);
        if(result.status == Status.SUCCESS) {
            navigateToHome();
        } else if(result.status == Status

                .ERROR) {
            showMessage(((ErrorInfo)result.data).getTitle(), ((ErrorInfo)result.data).getDescription());
        }
    }

    private void navigateToHome() {
        HomeActivity.start(getActivity());
    }

    void setupTextWatchers() {
        // Moves focus to the next code field once a digit has been entered
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires when a field holds exactly one character. For example, typing the first
                // letter of the email moves focus to password, then name, then confirm; the chain
                // stops at confirm, which has no watcher.
                if (s.length() == 1) {
                    if (binding.emailInput.hasFocus()) {
                        binding.passwordInput.requestFocus();
                    } else if (binding.passwordInput.hasFocus()) {
                        binding.nameInput.requestFocus();
                    } else if (binding.nameInput.hasFocus()) {
                        binding.confirmInput.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.emailInput.addTextChangedListener(tw);
        binding.passwordInput.addTextChangedListener(tw);
        binding.nameInput.addTextChangedListener(tw);
        // The confirm field submits on the keyboard's Done action instead of moving focus.
        binding.confirmInput.setOnEditorActionListener(this::onEditorAction);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            return;
        }
        // Both calls need the binding and the view lifecycle owner, which exist only after
        // onCreateView has run.
        setupTextWatchers();
        observeViewModel();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Returning true consumes Done so the keyboard does not also run its default action;
            // any other action falls through with false.
            viewModel.submit();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        ShellApplication application = (ShellApplication) getActivity().getApplication();
        AuthRepository authRepository = new AuthRepository(application.getCountryHolder(), application.getUserApiService(), application);
        LinkUserDataSource remoteDataSource = new LinkUserDataSource(application, application.getStorage(),application.getAccountManager(), application.getCountryHolder());
        LinkUserUseCase useCase = new LinkUserUseCase(authRepository, remoteDataSource);
        // Scoping to this fragment keeps one view model across configuration changes; the use case
        // is the factory that builds it.
        viewModel = new ViewModelProvider(this, useCase).get(LinkUserFBViewModel.class);
        if (getArguments() != null) {
            // Missing arguments default to empty strings. initParams reruns on each onCreate, so
            // it overwrites the fields with the same argument values.
            String newStatus = getArguments().getString(EXTRA_NEW_STATUS, "");
            String fbProfileId = getArguments().getString(EXTRA_FB_PROFILE_ID, "");
            String username = getArguments().getString(EXTRA_USERNAME, "");
            viewModel.initParams(newStatus, fbProfileId, username);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LinkUserFbBinding.inflate(inflater, container, false);
        binding.setLinkUserHandler(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy, since the fragment instance can outlive its view.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        // Enabled from creation, this callback takes over system Back, so Back opens login instead
        // of the default behaviour.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateToLogin();
            }
        };

        // Registering with the view lifecycle owner removes the callback when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    private void onBackClicked(View view) {
        // Skips navigation when the isActivityAlive check fails for the hosting activity.
        if (isActivityAlive(getActivity())) {
            navigateToLogin();
        }
    }

    private void navigateToLogin() {
        LoginActivity.openLoginScreen(getActivity());
    }
}
