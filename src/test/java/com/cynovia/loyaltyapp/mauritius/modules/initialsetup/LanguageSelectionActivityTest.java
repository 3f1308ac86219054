/*
 * The first test saves a country through countryChosen and builds LanguageSelectionActivity. It
 * reads its CountrySelectionFragment's binding for the shown country and language, then presses
 * Back and confirms the exit dialog. The second test starts from SplashActivity and follows each
 * started screen until one starts nothing, taking that last screen as the language screen. There
 * it opens the language picker, picks the second entry and continues, then checks French text on
 * the login screen and, after the guest button, on home's side menu.
 */
package com.cynovia.loyaltyapp.mauritius.modules.initialsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.splash.SplashActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SelectLanguageBindingBase;

/**
 * The country and language screen: with a country saved it shows the choice, and Back asks before leaving;
 * Français chosen there after the first launch's splash shows the login and home screens in French.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest extends CoreJobSupport {

    @Test
    public void savedChoiceIsShownAndBackAsksBeforeClosingTheApp() throws Exception {
        countryChosen();
        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        // Gives the fragment time to fill its fields from the saved country.
        idle(500);
        SelectLanguageBindingBase binding = DataBindingUtil.getBinding(
                screen.getSupportFragmentManager().findFragmentByTag("CountrySelectionFragment").getView());
        assertEquals("Mauritius", binding.countryEdit.getText().toString());
        assertEquals("English", binding.languageEdit.getText().toString());

        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.exit_confirmation), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // OK in the exit dialog finishes the screen without starting another one.
        dialog.findViewById(R.id.ok_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void frenchChosenAfterTheFirstLaunchShowsLoginAndHomeInFrench() throws Exception {
        Activity screen = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // peekNextStartedActivity leaves the intent in the queue, so follow can still take it.
        while (shadowOf(screen).peekNextStartedActivity() != null) {
            screen = follow(screen);
        }
        SelectLanguageBindingBase binding = DataBindingUtil.getBinding(((LanguageSelectionActivity) screen)
                .getSupportFragmentManager().findFragmentByTag("CountrySelectionFragment").getView());
        // The picker is opened by a touch event ending in ACTION_UP dispatched to the field, not
        // by performClick.
        binding.languageEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position and id 1 pick the second entry, the one expected to switch the app to French.
        languages.getListView().performItemClick(null, 1, 1);
        // Lets the choice be applied before Continue is pressed.
        idle(500);
        binding.continueButton.performClick();

        Activity login = follow(screen);
        assertEquals("Se connecter", ((TextView) login.findViewById(R.id.email_sign_in_button)).getText().toString());
        // welcome enters as a guest, which leads to home.
        login.findViewById(R.id.welcome).performClick();
        Activity home = follow(login);
        assertEquals(HomeActivity.class, home.getClass());
        assertEquals("Catalogue de récompenses", ((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(R.id.nav_catalog).getTitle().toString());
    }
}
