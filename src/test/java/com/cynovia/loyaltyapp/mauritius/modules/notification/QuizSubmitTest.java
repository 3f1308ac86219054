/*
 * Covers quiz submission from two starting points: an inbox row, which starts QuizActivity with an
 * intent, and an intent built by hand. Both go through answerB, which builds the activity, picks
 * answer B and submits it. Each test then reads the back end's quizAnswers map, keyed by the
 * notification id "3", to see what was stored.
 */
package com.cynovia.loyaltyapp.mauritius.modules.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.R;

import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J23: alice opens a quiz from her inbox, picks answer B and submits it; the back end keeps "B" and the quiz closes as completed; a second answer is refused. */
@RunWith(RobolectricTestRunner.class)
public class QuizSubmitTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    /**
     * Quiz payload handed to QuizActivity. Each answer row shows its key, a dot and its text, so B
     * and Premium become the label "B.Premium" that answerB looks for.
     */
    private static final String QUIZ = "{\"Question\":\"Which fuel saves most?\",\"answer\":{\"A\":\"Regular\",\"B\":\"Premium\"}}";

    /** From the inbox: the quiz's row opens the quiz. */
    @Test
    public void chosenAnswerIsSubmitted() {
        // This row carries QUIZ as its body, and its id "3" is the key later checked in
        // quizAnswers.
        server.backend.state.find("alice").notifications.add(new String[]{"3", "Fuel quiz", QUIZ, "Quiz", "2024-02-05", "0", "10:30:00"});
        server.signInWithProfile("alice", "Passw0rd!");
        NotificationActivity inbox = SignedInBackend.fromDrawer(R.id.nav_notifications, NotificationActivity.class).get();
        RecyclerView list = SignedInBackend.find(inbox.getWindow().getDecorView(), RecyclerView.class, null);
        SignedInBackend.await(() -> SignedInBackend.find(list, TextView.class, "Fuel quiz")).performClick();
        QuizActivity activity = answerB(shadowOf(inbox).getNextStartedActivity());
        assertNull(activity.getSupportActionBar().getTitle());
        // Waiting for the dialog first means the submit has been answered before quizAnswers is
        // read.
        Dialog dialog = SignedInBackend.await(ShadowDialog::getLatestDialog);
        assertEquals("B", server.backend.state.find("alice").quizAnswers.get("3"));
        assertEquals(activity.getString(R.string.quiz_message), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // OK closes the dialog and finishes the activity; idle lets that run before isFinishing
        // and the result intent's quizResult extra are read.
        dialog.findViewById(R.id.ok_button).performClick();
        SignedInBackend.idle();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("quizResult", false));
    }

    @Test
    public void secondAnswerIsRefusedWithTheServersMessage() {
        // No QUIZ body here, because the intent below supplies quiz_json itself; only the row's id
        // matters.
        server.backend.state.find("alice").notifications.add(new String[]{"3", "Fuel quiz", "Answer and win", "Quiz", "2024-02-05", "0"});
        // A stored answer "A" for quiz 3 makes the back end refuse the next submit, and the test
        // then checks that "A" was not overwritten by "B".
        server.backend.state.find("alice").quizAnswers.put("3", "A");
        server.signInWithProfile("alice", "Passw0rd!");
        answerB(new Intent(ApplicationProvider.getApplicationContext(), QuizActivity.class)
                .putExtra("quiz_json", QUIZ).putExtra("quiz_time", "Quiz of the week").putExtra("quiz_id", "3"));
        assertEquals("Quiz already submitted", SignedInBackend.dialogText());
        assertEquals("A", server.backend.state.find("alice").quizAnswers.get("3"));
    }

    /**
     * Shared by both tests. It waits for the B row because the answer list fills asynchronously,
     * clicks the row to select it, and presses btnGoBack to submit, returning the activity for the
     * caller's checks.
     */
    private QuizActivity answerB(Intent intent) {
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        RecyclerView answers = activity.findViewById(R.id.recyclerView);
        TextView b = SignedInBackend.await(() -> SignedInBackend.find(answers, TextView.class, "B.Premium"));
        b.performClick();
        activity.findViewById(R.id.btnGoBack).performClick();
        return activity;
    }
}
