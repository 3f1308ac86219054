/*
 * Account-link screen that submits the entered credentials through LinkCognitoViewModel and
 * reports the outcome in dialogs. onCreate builds the repository, form state and CountryViewModel
 * and gets the view model from a factory; onCreateView binds the layout to it; onActivityCreated
 * then observes its result and error streams. Success shows a thank-you dialog whose OK goes back;
 * an error shows the response's title and description. The action bar is hidden while the screen
 * is resumed and shown again on stop.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.linkcognito;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

import unnamed.TokenRefreshRepository;
import unnamed.CountryViewModel;
import unnamed.LinkCognitoBinding;
import unnamed.LinkCognitoRepository;
import unnamed.LinkCognitoViewModelFactory;
import unnamed.LoginValidationRules;
import unnamed.LoginFormState;

public class LinkCognitoFragment extends BaseFragment {

    ShellApplication application;
    private LinkCognitoViewModel viewModel;
    LinkCognitoBinding binding;

    public LinkCognitoFragment() {
    }

    /**
     * The argument bundle is empty; the screen reads no arguments.
     */
    public static LinkCognitoFragment newInstance() {
        LinkCognitoFragment fragment = new LinkCognitoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed.
        viewModel.getResultEvent().observe(getViewLifecycleOwner(), this::onLinkEvent);
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showLinkError);
    }

    private void onLinkEvent(Event<Resource<BaseResponse>> event) {
        if (event == null)
            return;

        // An event already handled yields null here; the binding still gets that null, but no
        // dialog is shown.
        Resource<BaseResponse> apiResponse = event.getContentIfNotHandled();
        binding.setResource(apiResponse);
        if (apiResponse != null && apiResponse.status == Status.SUCCESS) {


            showMessageWithOkButtonOnly("", getString(R.string.thank_you_for_registering), this::navigateBack);

        } else if (apiResponse != null && apiResponse.status == Status.ERROR) {
            showMessage(apiResponse.data.getTitle(), apiResponse.data.getDescription());
        }
    }

    private void showLinkError(String errorMsg) {
        // The same text is used as both title and body.
        showMessageWithOkButtonOnly(errorMsg, errorMsg, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        application = (ShellApplication) getActivity().getApplication();


        // The repository, form and CountryViewModel are built here, but the factory is used only
        // when no view model exists yet for this fragment, so after a configuration change the old
        // view model and its dependencies stay in use.
        LinkCognitoRepository linkRepository = new LinkCognitoRepository(application.getCountryHolder(), application.getUserApiService(), application);

        LoginFormState credentialsForm = new LoginFormState(new LoginValidationRules());
        TokenRefreshRepository tokenRefreshRepository = new TokenRefreshRepository(application);
        CountryViewModel countryViewModel = new CountryViewModel(
                application.getAccountManager(),
                tokenRefreshRepository

        );

        LinkCognitoViewModelFactory factory =
                new LinkCognitoViewModelFactory(linkRepository, credentialsForm, countryViewModel);

        viewModel = new ViewModelProvider(this, factory).get(LinkCognitoViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = LinkCognitoBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Needed so LiveData bound in the layout updates with the view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the show() call in onStop. Both are skipped when there is no activity or no
        // action bar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null)
            activity.getSupportActionBar().hide();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null)
            activity.getSupportActionBar().show();
    }

    private void onNavigationClicked(View view) {
        if (isActivityAlive(getActivity()))
            getActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Masks the password as it is typed.
        binding.passwordInput.setTransformationMethod(new PasswordTransformationMethod());

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    private void navigateBack() {
        if (isActivityAlive(getActivity()))
            getActivity().onBackPressed();
    }
}
