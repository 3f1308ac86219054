/*
 * Tests the contact-us form through ContactUsActivity, with a ProfileBackend rule providing the
 * back end and its outbox. open builds the activity, finds the fragment by its tag, calls
 * pastDebounce and returns the binding. Each test fills fields with setText and presses a view. It
 * then checks what the back end received, the error the view state holds, or the intent started.
 */
package com.cynovia.loyaltyapp.mauritius.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.profile.ProfileBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContactUsViewState;
import unnamed.FragmentContactUsBinding;

/** Contact us (J1-J3): the form, sending the enquiry to the back end, and the support numbers. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsJobsTest {
    @Rule
    public ProfileBackend server = new ProfileBackend();

    /**
     * These fields are kept so tests can read the started intents and the fragment's view model
     * after open.
     */
    private ContactUsActivity activity;
    private ContactUsFragment fragment;

    private FragmentContactUsBinding open() {
        activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        fragment = (ContactUsFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_contactus_fragment");
        ProfileBackend.pastDebounce();
        return fragment.binding;
    }

    /** J1 + J2: a filled form is sent with its labelled lines and the back end's answer is shown. */
    @Test
    public void filledFormIsSentToTheBackEnd() {
        server.signIn("alice", "Passw0rd!");
        FragmentContactUsBinding binding = open();
        // The field starts prefilled with "+230". The sent body later holds that prefix joined to
        // the typed number by a dash.
        assertEquals("+230", binding.nameEditText.getText().toString());
        type(binding.messageEditText, "Alice");
        type(binding.emailEditText, "Martin");
        type(binding.emailProfileEditText, "alice@example.com");
        type(binding.commentEditText, "57001122");
        type(binding.descriptionEditText, "My card is lost");
        binding.submitButton.performClick();

        ProfileBackend.awaitDialog("Message sent");
        // Each outbox entry is a String array. Index 1 holds the subject and index 2 the body, and
        // the first entry is the only message sent here.
        String[] sent = server.backend.state.outbox.get(0);
        assertEquals(activity.getString(R.string.subject_email), sent[1]);
        assertTrue(sent[2], sent[2].contains("My card is lost"));
        assertTrue(sent[2], sent[2].contains("+230-57001122"));
    }

    /** J2: the first failing field stops the send. */
    @Test
    public void missingMessageIsNotSent() {
        // The description field is left empty, so the message check is the one that fails.
        FragmentContactUsBinding binding = open();
        type(binding.messageEditText, "Alice");
        type(binding.emailEditText, "Martin");
        type(binding.emailProfileEditText, "alice@example.com");
        type(binding.commentEditText, "57001122");
        binding.submitButton.performClick();
        // The message error in the view state's model becomes missing_message. Polling allows for
        // the validation to run after the click.
        ProfileBackend.await(() -> new ViewModelProvider(fragment).get(ContactUsViewState.class).getModel().getMessageError().getValue() == R.string.missing_message);
        assertTrue(server.backend.state.outbox.isEmpty());
    }

    /** J3: a support number opens the dialer. */
    @Test
    public void supportNumberOpensTheDialer() {
        FragmentContactUsBinding binding = open();
        // errorText holds a support number. Only the ACTION_DIAL action and the tel: scheme are
        // checked, not the number itself.
        binding.errorText.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:"));
    }

    private static void type(EditText field, String text) {
        // The text is set directly, and no key or focus events are simulated.
        field.setText(text);
    }
}
