package com.cynovia.loyaltyapp.mauritius.modules.earnedhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.earnedhistory.Data;
import com.google.gson.Gson;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: alice's points history (two entries at the back end) is listed on the earned-history screen, each row with its date, note and points. */
@RunWith(RobolectricTestRunner.class)
public class EarnedHistoryScreenTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void pointsHistoryIsListed() {
        server.signInWithProfile("alice", "Passw0rd!");
        EarnedHistoryActivity activity = SignedInBackend.fromDrawer(R.id.nav_earn_points, EarnedHistoryActivity.class).get();
        RecyclerView list = SignedInBackend.find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        SignedInBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? true : null);
        SignedInBackend.await(() -> list.getChildCount() == 2 ? true : null);
        // Each row shows its date, note and points.
        for (String text : new String[]{"2024-02-01", "Fuel purchase", "250", "2024-01-15", "Welcome bonus", "1000"}) {
            assertNotNull(text, SignedInBackend.find(list, TextView.class, text));
        }
    }

    /** A page of earns as the back end sends it can be written to a Parcel (an Intent or a Bundle) and read back. */
    @Test
    public void aPageOfEarnsSurvivesAParcel() {
        Data page = new Gson().fromJson("{\"earns\":[{\"amount\":\"250\"}]}", Data.class);
        Parcel parcel = Parcel.obtain();
        page.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("250", Data.CREATOR.createFromParcel(parcel).getEarns().get(0).getAmount());
    }
}
