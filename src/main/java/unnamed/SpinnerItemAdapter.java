/*
 * ArrayAdapter of strings. No text view id is passed, so the given layout must itself be a
 * TextView.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The forms' drop-down lists of plain texts (contact topics, genders) in the app's spinner row.
 */
public class SpinnerItemAdapter extends ArrayAdapter<String> {

    public SpinnerItemAdapter(Context context, int layout, List<String> items) {
        super(context, layout, items);
    }
}
