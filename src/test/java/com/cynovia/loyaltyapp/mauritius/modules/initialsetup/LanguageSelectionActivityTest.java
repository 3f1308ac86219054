package com.cynovia.loyaltyapp.mauritius.modules.initialsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SelectLanguageBindingBase;

/** The country and language screen with a country saved: it shows the choice, and Back asks before leaving. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest extends CoreJobSupport {

    @Test
    public void savedChoiceIsShownAndBackAsksBeforeClosingTheApp() throws Exception {
        countryChosen();
        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        idle(500);
        SelectLanguageBindingBase binding = DataBindingUtil.getBinding(
                screen.getSupportFragmentManager().findFragmentByTag("CountrySelectionFragment").getView());
        assertEquals("Mauritius", binding.countryEdit.getText().toString());
        assertEquals("English", binding.languageEdit.getText().toString());

        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.exit_confirmation), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.ok_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
