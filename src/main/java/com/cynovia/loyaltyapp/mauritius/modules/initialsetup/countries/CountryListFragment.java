/*
 * Provides the country picker shown inside LanguageSelectionActivity during setup. onCreate gets a
 * CountrySelectionViewModel scoped to the host activity and reads the optional "selectedCountry"
 * CountryItems argument. onCreateView binds the layout, then builds the list, then sets the
 * toolbar title. The view model must exist before setupRecyclerView runs, and the prefill runs
 * before the adapter is built, so the first bind already sees that choice. When a row is picked,
 * the country cache and the application's services are cleared and the activity restarts without
 * animation.
 */
package com.cynovia.loyaltyapp.mauritius.modules.initialsetup.countries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountryItems;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.initialsetup.LanguageSelectionActivity;

import unnamed.CountryCacheHelper;
import unnamed.CountryListFragmentBinding;
import unnamed.CountrySelectionUseCase;
import unnamed.CountrySelectionViewModel;
import unnamed.CountrySelectionViewModelFactory;
import unnamed.LoginDataHelper;

public class CountryListFragment extends BaseFragment implements CountryAdapter.CountrySelectionListener {

    private CountryListFragmentBinding binding;
    private CountrySelectionViewModel viewModel;
    /**
     * Null when the argument is missing. The adapter then shows an empty list and no prefill
     * happens.
     */
    private CountryItems selectedCountry;

    private void setupToolbarTitle() {

        // Works only with a LanguageSelectionActivity host. Any other host makes this cast throw.
        LanguageSelectionActivity activity = (LanguageSelectionActivity) getActivity();

        activity.getToolbar().setTitle(getResources().getString(R.string.selectCountryTitle));
    }

    private void setupRecyclerView() {

        // With no activity attached, no adapter is set and the list stays empty.
        if (getActivity() != null) {

            // Must come before the adapter is built, because the adapter marks its row from the
            // view model's value at bind time.
            prefillSelectedCountry();
            CountryAdapter adapter = new CountryAdapter(selectedCountry, this, viewModel);
            // The layout manager uses the application context. The divider below uses the activity
            // context.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerView.setAdapter(adapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
            binding.recyclerView.addItemDecoration(dividerItemDecoration);
        }
    }

    private void finishSetupFlow() {

        if (getActivity() != null) {
            // The cast requires the application class to be ShellApplication.
            ShellApplication app = (ShellApplication) getActivity().getApplication();
            app.clearServices();
        }
    }

    // Preselects the country passed in the arguments while nothing is selected yet.
    private void prefillSelectedCountry() {

        // Any null along this chain skips the prefill. It also only runs while getSelectedSettingsLiveData().getValue()
        // is null, so an earlier choice is never overwritten.
        if (selectedCountry != null && selectedCountry.getCountrySettings() != null && selectedCountry.getCountrySettings().getCountryDetails() != null && viewModel.getSelectedSettingsLiveData().getValue() == null) {

            // Builds new settings from the country code alone, instead of reusing the passed
            // object.
            CountrySettings settings = CountrySettings.forCountry(selectedCountry.getCountrySettings().getCountryDetails().getCountryCode());

            // Uses the country's default language, while a tap in the adapter uses the first entry
            // of its languages list.
            viewModel.select(settings, settings.getCountryDetails().getDefaultLanguage());
        }
    }

    @Override
    public void onCountrySelected(CountrySettings countrySettings) {

        // Cache first, then services, then the restart. The restarted activity starts after both
        // have been cleared.
        CountryCacheHelper.clearCache(ShellApplication.getInstance());
        finishSetupFlow();
        ((LanguageSelectionActivity) getActivity()).restartWithoutAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        LoginDataHelper loginDataHelper = ShellApplication.getInstance().getLoginDataHelper();
        CountrySelectionUseCase countrySelectionUseCase = new CountrySelectionUseCase(loginDataHelper);

        CountrySelectionViewModelFactory factory = new CountrySelectionViewModelFactory(countrySelectionUseCase);

        // Scoped to the activity, so other fragments of the same activity share this view model
        // and any selection already made.
        viewModel = new ViewModelProvider(getActivity(), factory).get(CountrySelectionViewModel.class);

        // Reads the "selectedCountry" argument only when present and non-null. Otherwise
        // selectedCountry stays null.
        if (getArguments() != null && getArguments().getSerializable("selectedCountry") != null) {
            this.selectedCountry = (CountryItems) getArguments().getSerializable("selectedCountry");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = CountryListFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Lets LiveData-backed bindings update while the view is alive and stop when it is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Requires binding and viewModel, set just above and in onCreate.
        setupRecyclerView();
        setupToolbarTitle();

        return binding.getRoot();
    }
}
