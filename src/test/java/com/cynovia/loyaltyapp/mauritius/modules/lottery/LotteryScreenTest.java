package com.cynovia.loyaltyapp.mauritius.modules.lottery;

import static org.junit.Assert.assertEquals;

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

/** J20: the lottery screen shows the back end's lottery text and alice's numbers grouped by month, or the empty state without numbers. */
@RunWith(RobolectricTestRunner.class)
public class LotteryScreenTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void contentAndNumbersByMonthAreShown() {
        server.backend.state.find("alice").lotteryNumbers.add(new String[]{"2024-02-03", "481516"});
        server.backend.state.find("alice").lotteryNumbers.add(new String[]{"2024-02-10", "234200"});
        server.backend.state.find("alice").lotteryNumbers.add(new String[]{"2024-01-12", "112358"});
        server.signInWithProfile("alice", "Passw0rd!");
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        RecyclerView months = activity.findViewById(R.id.lotteryList);
        SignedInBackend.await(() -> months.getAdapter() != null ? true : null);
        assertEquals(2, months.getAdapter().getItemCount());
        TextView description = activity.findViewById(R.id.lotteryDescription);
        SignedInBackend.await(() -> description.getText().length() > 0 ? true : null);
        assertEquals(server.backend.state.lotteryDescription, description.getText().toString());
    }

    @Test
    public void memberWithoutNumbersSeesTheEmptyState() {
        server.signInWithProfile("alice", "Passw0rd!");
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        View empty = activity.findViewById(R.id.emptyText);
        SignedInBackend.await(() -> empty.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.GONE, activity.findViewById(R.id.lotteryList).getVisibility());
    }
}
