/*
 * Drives the lottery screen through the shared SignedInBackend rule. Lottery numbers are seeded
 * into the back end state of the alice account before sign-in, and the screen is then opened from
 * the drawer or built directly. Each check waits with SignedInBackend.await until the asynchronous
 * load has filled the view. The first test then taps the terms link by its measured coordinates
 * and scans every started intent for the terms page.
 */
package com.cynovia.loyaltyapp.mauritius.modules.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J20: the lottery screen, titled so, shows the back end's lottery text, alice's numbers grouped by month (or the empty state without numbers) and the link to its terms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured, so that a touch lands on the link
public class LotteryScreenTest {
    /**
     * JUnit builds a new rule instance for each test method, because each method runs on its own
     * instance of the test class.
     */
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void contentAndNumbersByMonthAreShown() {
        // Two entries fall in the same month and the third falls in another month, so grouping by
        // month yields 2 list items, which is the adapter count asserted below.
        server.backend.state.find("alice").lotteryNumbers.add(new String[]{"2024-02-03", "481516"});
        server.backend.state.find("alice").lotteryNumbers.add(new String[]{"2024-02-10", "234200"});
        server.backend.state.find("alice").lotteryNumbers.add(new String[]{"2024-01-12", "112358"});
        server.signInWithProfile("alice", "Passw0rd!");
        LotteryActivity activity = SignedInBackend.fromDrawer(R.id.nav_lottery, LotteryActivity.class).get();
        RecyclerView months = activity.findViewById(R.id.lotteryList);
        // await keeps polling while the lambda returns null, so each condition is turned into true
        // or null. Here it waits for the adapter that the load sets.
        SignedInBackend.await(() -> months.getAdapter() != null ? true : null);
        assertEquals(2, months.getAdapter().getItemCount());
        TextView description = activity.findViewById(R.id.lotteryDescription);
        SignedInBackend.await(() -> description.getText().length() > 0 ? true : null);
        assertEquals(server.backend.state.lotteryDescription, description.getText().toString());
        assertEquals(activity.getString(R.string.lotterySideMenu), activity.getSupportActionBar().getTitle().toString());

        // A touch on the link of the T&C label opens the terms page.
        TextView tnc = activity.findViewById(R.id.actionText);
        // Touch point: x is the left padding, plus the horizontal position of the first character
        // of "terms", plus 2 pixels, so it lands just inside the link. y is the top padding plus
        // the middle of that character's line; for example, a line from 0 to 40 gives the top
        // padding plus 20.
        int offset = tnc.getText().toString().indexOf("terms");
        float x = tnc.getTotalPaddingLeft() + tnc.getLayout().getPrimaryHorizontal(offset) + 2;
        int line = tnc.getLayout().getLineForOffset(offset);
        float y = tnc.getTotalPaddingTop() + (tnc.getLayout().getLineTop(line) + tnc.getLayout().getLineBottom(line)) / 2f;
        // A DOWN and an UP at the same point make one tap, and a link's click fires on UP, so both
        // events are needed.
        tnc.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        tnc.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        SignedInBackend.idle();
        // Every started intent is drained, so the check does not depend on the terms intent being
        // the first one; the test passes if any intent carries isTnCPage true.
        boolean termsPage = false;
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            termsPage |= next.getBooleanExtra("isTnCPage", false);
        }
        assertTrue(termsPage);
    }

    @Test
    public void memberWithoutNumbersSeesTheEmptyState() {
        server.signInWithProfile("alice", "Passw0rd!");
        // The activity is built directly rather than from the drawer. With no numbers seeded, the
        // load ends in the empty state and hides the list with GONE, not INVISIBLE.
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        View empty = activity.findViewById(R.id.emptyText);
        SignedInBackend.await(() -> empty.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.GONE, activity.findViewById(R.id.lotteryList).getVisibility());
    }
}
