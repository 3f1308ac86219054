/*
 * Looks both views up once, in the constructor, under the given header view. If an id is missing
 * there, that field is null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * A screen header: its toolbar (R.id.toolbar) and the title in it (R.id.titleView).
 */
public class HeaderViews {
    public final Toolbar toolbar;
    public final TextView titleView;

    public HeaderViews(View header) {
        this.toolbar = header.findViewById(R.id.toolbar);
        this.titleView = header.findViewById(R.id.titleView);
    }
}
