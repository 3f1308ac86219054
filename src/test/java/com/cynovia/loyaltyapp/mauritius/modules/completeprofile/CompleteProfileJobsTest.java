/*
 * Signs in a member whose profile lacks details and opens the complete-profile screen. It waits
 * for the gender, city and profession spinners to fill and picks the first entry wherever nothing
 * is chosen. It sets a birth date through the date dialog and submits. The test checks the
 * thank-you dialog, the saved birth date on the back end, and that OK starts home. views is a
 * depth-first collector by type, used here for spinners, text fields and buttons.
 */
package com.cynovia.loyaltyapp.mauritius.modules.completeprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import localbackend.BackendState;

/**
 * CPR1: a member whose profile lacks details completes it (CompleteProfileActivity, CompleteProfileViewModel,
 * AccountRepository): the loaded profile fills the form, the missing details are saved, and OK goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileJobsTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void missingDetailsAreSavedThenHome() {
        server.signIn("bob", "Secret#42");
        // The status extra is an empty string in this journey.
        CompleteProfileActivity activity = Robolectric.buildActivity(CompleteProfileActivity.class,
                new Intent().putExtra("EXTRA_NEW_LOYALTY_STATUS", "")).setup().get();
        View form = activity.findViewById(android.R.id.content);
        List<Spinner> spinners = views(form, Spinner.class);
        // Gender, city and profession are listed once the profile is loaded; what the profile lacks is chosen.
        SignedInBackend.await(() -> spinners.stream().allMatch(s -> s.getCount() > 1) ? true : null);
        // Each city once, after the hint row, however often the profile is loaded.
        assertEquals(1 + server.backend.state.cities.length, spinners.get(1).getCount());
        for (Spinner each : spinners) {
            // Only unset spinners change: position 0 is the hint and -1 means no selection. Values
            // loaded from the profile are left as they are.
            if (each.getSelectedItemPosition() < 1) {
                each.setSelection(1);
            }
        }
        // The member has no date of birth yet: it is picked in the date dialog.
        views(form, EditText.class).get(2).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so 5 is June: 1985, 5, 20 becomes the "1985-06-20"
        // checked below.
        picker.updateDate(1985, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picked date reach the form before submit.
        SignedInBackend.idle();
        SignedInBackend.find(form, Button.class, activity.getString(R.string.submit)).performClick();
        // The thank-you text shows that the save went through.
        assertEquals(activity.getString(R.string.thank_you_for_completing_your_profile), SignedInBackend.dialogText());
        BackendState.Member bob = server.backend.state.find("bob");
        assertEquals("1985-06-20", bob.birthday);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Type-checked depth-first walk in child order; a matching view's own children are not
     * searched.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
