package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The member-type spinner of the virtual-card dialog: a prompt row first, then the types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NothingSelectedSpinnerAdapterTest {

    @Test
    public void promptRowComesFirstAndCannotBeChosen() {
        Context context = ApplicationProvider.getApplicationContext();
        ArrayAdapter<String> types = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                Arrays.asList("Taxi", "Private"));
        NothingSelectedSpinnerAdapter adapter = new NothingSelectedSpinnerAdapter(types,
                R.layout.membertype_spinner_row_nothing_selected, context);

        assertEquals(3, adapter.getCount());
        assertNull(adapter.getItem(0));
        assertEquals("Taxi", adapter.getItem(1));
        assertFalse(adapter.isEnabled(0));
        assertTrue(adapter.isEnabled(2));
        TextView prompt = (TextView) adapter.getView(0, null, new FrameLayout(context));
        assertEquals(context.getString(R.string.member_type), prompt.getText().toString());
        assertEquals("Private", ((TextView) adapter.getView(2, null, new FrameLayout(context))).getText().toString());
    }
}
