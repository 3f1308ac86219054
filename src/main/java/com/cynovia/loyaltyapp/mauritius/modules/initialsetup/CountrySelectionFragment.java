/*
 * Lets the user choose the app's country and language during initial setup, working through an
 * activity-scoped CountrySelectionViewModel. Loaded country items that already carry a selected
 * language are shown with a fade and pushed back to the ViewModel; otherwise the blank layout is
 * revealed. When the app holds no country settings yet and the first listed country has code MU,
 * that country and its default language are applied automatically. An activity result for request
 * 1990 does the same with the returned settings. Both paths then clear the application's services,
 * apply the ViewModel's selected settings and restart the host LanguageSelectionActivity without
 * animation.
 */
package com.cynovia.loyaltyapp.mauritius.modules.initialsetup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseActivity;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountryItems;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;

import unnamed.CountryListProvider;
import unnamed.CountrySelectionUseCase;
import unnamed.CountrySelectionViewModel;
import unnamed.CountrySelectionViewModelFactory;
import unnamed.LoginDataHelper;
import unnamed.SelectLanguageBindingBase;

public class CountrySelectionFragment extends BaseFragment {
    private SelectLanguageBindingBase binding;
    private CountrySelectionViewModel viewModel;
    private CountryItems countryItems;
    /**
     * Set from the first entry of the country list or from an activity result; finishSelection
     * only checks it for null.
     */
    private CountrySettings selectedSettings;
    /**
     * The settings currently shown, replaced by the ViewModel's selected value in finishSelection.
     */
    private CountrySettings currentSettings;

    private void showCountry() {
        // Fades the root layout's changes in over 200 ms; mode 1 is Fade.IN.
        TransitionManager.beginDelayedTransition(binding.rootLayout, new Fade(
                1).setDuration(200));
        binding.countryEdit.setText(currentSettings.getCountryDetails().getName());
        binding.languageEdit.setText(currentSettings.getCountryDetails().getSelectedLanguage().getLanguageName());
        binding.rootLayout.setVisibility(View.VISIBLE);
    }
    private void onCountryItemsLoaded(CountryItems countryItems) {
        if (countryItems != null) {
            this.countryItems = countryItems;
            CountrySettings countrySettings = countryItems.getCountrySettings();
            // All three levels must be present, because applySelectedCountry and showCountry
            // dereference the selected language; otherwise the empty form is simply made visible.
            if (countrySettings != null && countrySettings.getCountryDetails() != null &&
                    countrySettings.getCountryDetails().getSelectedLanguage() != null) {
                applySelectedCountry();
                updateDropdownIcon();
            } else {
                binding.rootLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressWarnings("unused")
    private void onSettingsReady() {
        refreshApp();
        finishSelection();
    }

    @SuppressWarnings("unused")
    private void onSettingsResult() {
        refreshApp();
        finishSelection();
    }

    private static void onPrimaryUpdate(Object value) {
    }

    private void onSecondaryUpdate(Object value) {
    }

    private void onTertiaryUpdate(Object value) {
    }

    public CountrySelectionFragment() {
    }

    @SuppressWarnings("unused")
    public static CountrySelectionFragment newInstance() {
        return new CountrySelectionFragment();
    }

    private void refreshApp() {
        // Does nothing once the fragment is detached.
        if (null != getActivity()) {
            ((ShellApplication) getActivity().getApplication()).clearServices();
        }
    }

    private void applySelectedCountry() {
        if (null != countryItems && null != countryItems.getCountrySettings()) {
            currentSettings = countryItems.getCountrySettings();
            showCountry();
            viewModel.updateSettings(currentSettings, currentSettings.getCountryDetails().getSelectedLanguage());
        } else {
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    private void finishSelection() {
        // Requires the ViewModel's selected settings LiveData to hold a CountrySettings with
        // details, because its value replaces currentSettings and is dereferenced directly. The
        // activity is restarted whether or not any settings were set.
        if (null != selectedSettings || null != currentSettings) {
            currentSettings = (CountrySettings) viewModel.getSelectedSettingsLiveData().getValue();
            viewModel.updateSettings(currentSettings, currentSettings.getCountryDetails().getSelectedLanguage());
            viewModel.notifyChanged();
        }
        ((LanguageSelectionActivity)getActivity()).restartWithoutAnimation();
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        if (null == getActivity()) {
            return;
        }

        // Tied to the fragment's own lifecycle, so this observer stays registered until the
        // fragment is destroyed.
        viewModel.getCountryItems().observe(this, this::onCountryItemsLoaded);

        if ((null == ShellApplication.getInstance().getCountryHolder().getCountrySettings())) {
            // Only the first entry of the provider's list is considered, and only when the app has
            // no country settings yet.
            selectedSettings = (CountrySettings) new CountryListProvider().getCountryList().get(0);
            if (selectedSettings.getCountryDetails().getCountryCode().equalsIgnoreCase("MU")) {
                viewModel.updateSettings(selectedSettings, selectedSettings.getCountryDetails().getDefaultLanguage());
                // Posting with zero delay runs onSettingsReady on a later pass of the main loop,
                // after onActivityCreated has returned.
                new Handler().postDelayed(this::onSettingsReady, 0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1990 with RESULT_OK is handled. The extra must carry a
            // CountrySettings under countrySettings, and its default language, not a selected one,
            // is applied.
            if (requestCode == 1990) {
                selectedSettings = (CountrySettings) data.getSerializableExtra("countrySettings");
                viewModel.updateSettings(selectedSettings, selectedSettings.getCountryDetails().getDefaultLanguage());
                new Handler().postDelayed(this::onSettingsResult, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setHasOptionsMenu(true);
        LoginDataHelper loginDataHelper = ShellApplication.getInstance().getLoginDataHelper();
        CountrySelectionUseCase useCase = new CountrySelectionUseCase(loginDataHelper);
        CountrySelectionViewModelFactory factory = new CountrySelectionViewModelFactory(useCase);
        // Activity-scoped, so the ViewModel outlives this fragment and is shared with the
        // activity's other fragments.
        viewModel = new ViewModelProvider(getActivity(), factory).get(CountrySelectionViewModel.class);
        viewModel.getPrimaryLiveData().observe(this, CountrySelectionFragment::onPrimaryUpdate);
        viewModel.getSecondaryLiveData().observe(this, this::onSecondaryUpdate);
        viewModel.getTertiaryLiveData().observe(this, this::onTertiaryUpdate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectLanguageBindingBase.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the title and the toolbar setup on every resume; the host must be a
        // LanguageSelectionActivity for the casts to succeed.
        if (null != getActivity() &&
                null != ((BaseActivity)getActivity()).getSupportActionBar()) {
            ((LanguageSelectionActivity)getActivity())
                    .getSupportActionBar().setTitle(R.string.selectCountryTitle);
            ((LanguageSelectionActivity)getActivity()).toolbarSetup();
        }
    }

    public void updateDropdownIcon() {
        // Shows the dropdown arrow only when the country offers more than one language. With one
        // language, or when no settings are shown, the end drawable is cleared.
        if (currentSettings != null && currentSettings.getCountryDetails().getLanguages().size() > 1) {
            // drawable resource for the dropdown arrow
            binding.languageEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_arrow, 0);
        } else {
            binding.languageEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
