/*
 * Saves the MU country settings with the second language selected and opens
 * LanguageSelectionActivity. It then swaps a CountryListFragment into its fragmentContainer,
 * passing a CountryItems built from those settings and CountryListProvider's list. After the only
 * row is tapped, the app's country holder must hold the first language again ("en"), and the
 * screen must have started LanguageSelectionActivity anew.
 */
package com.cynovia.loyaltyapp.mauritius.modules.initialsetup.countries;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountryItems;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.initialsetup.LanguageSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CountryListProvider;

/**
 * The country list inside the country and language screen: tapping a country saves it with its first
 * language and restarts the screen with it.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryListFragmentTest extends CoreJobSupport {

    @Test
    public void tappingACountrySavesItAndRestartsTheScreen() throws Exception {
        CountrySettings french = CountrySettings.forCountry("MU");
        // Index 1 selects the second language, so the reset to the first one after the tap can be
        // seen.
        french.getCountryDetails().setSelectedLanguage(french.getCountryDetails().getLanguages().get(1));
        ShellApplication.getInstance().getLoginDataHelper().saveCountrySettings(french);
        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        CountryListFragment list = new CountryListFragment();
        Bundle args = new Bundle();
        args.putSerializable("selectedCountry", new CountryItems(french, new CountryListProvider().getCountryList()));
        list.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view exists for the checks below.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, list).commitNow();
        idle(500);

        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        // The list holds a single country, so the test taps the only row.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        assertEquals("en", ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getSelectedLanguage().getCode());
        assertEquals(LanguageSelectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
