/*
 * Shows RetryDialogFragment in a bare FragmentActivity with an errorCode argument. It checks the
 * title text chosen for that code, that the dialog cannot be cancelled, and that Retry removes it
 * from the fragment manager. The show helper idles the main looper because show() commits its
 * fragment transaction asynchronously.
 */
package com.cynovia.loyaltyapp.mauritius.modules.homepage.nointernet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cynovia.loyaltyapp.mauritius.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The retry dialog: its wording by error code, and Retry closing it. */
@RunWith(RobolectricTestRunner.class)
public class RetryDialogFragmentTest {

    private static RetryDialogFragment show(FragmentActivity activity, String errorCode) {
        RetryDialogFragment dialog = new RetryDialogFragment();
        Bundle args = new Bundle();
        args.putString("errorCode", errorCode);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "retry");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void noNetworkCodeExplainsTheConnectionAndRetryCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Code 100 selects the no-network title.
        RetryDialogFragment dialog = show(activity, "100");
        assertEquals(activity.getString(R.string.retry_no_network_connection),
                ((TextView) dialog.getView().findViewById(R.id.titleText)).getText().toString());
        assertFalse(dialog.isCancelable());
        dialog.getView().findViewById(R.id.retryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dismissal also runs through the looper, so the tag is gone only after idling.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("retry"));
    }

    @Test
    public void otherCodesTellSomethingWentWrong() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 500 stands for any code other than 100 and gets the generic title.
        RetryDialogFragment dialog = show(activity, "500");
        assertEquals(activity.getString(R.string.retry_something_went_wrong),
                ((TextView) dialog.getView().findViewById(R.id.titleText)).getText().toString());
    }
}
