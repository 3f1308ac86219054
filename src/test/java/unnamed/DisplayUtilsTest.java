package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cynovia.loyaltyapp.mauritius.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dialog LocationActivity shows when location access is refused: the message, the one action
 * ("Go to settings" or "Retry") handed to the screen, and Cancel closing it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayUtilsTest {

    @Test
    public void actionDialogShowsTheMessageRunsTheActionAndCancelCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] acted = {false};

        AlertDialog dialog = new DisplayUtils(null).showActionDialog(activity,
                activity.getString(R.string.allowPermissionInSettingsMsg), v -> acted[0] = true,
                activity.getString(R.string.goToSettings));

        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.allowPermissionInSettingsMsg),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        TextView action = dialog.findViewById(R.id.ok_button);
        assertEquals(activity.getString(R.string.goToSettings), action.getText().toString());
        action.performClick();
        assertTrue(acted[0]);
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
    }
}
