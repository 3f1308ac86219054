/*
 * Static helpers that generated bindings call to push bound values into views. They cover enabled
 * and visibility state, listeners, Picasso image loading, error highlighting through the activated
 * state, text watchers swapped without duplication, and date, number and amount formatting.
 */
package unnamed;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.squareup.picasso.Picasso;

/**
 * The app's binding adapters, called by the bindings' executeBindings.
 */
public class BindingAdapters {

    public static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setTouchListener(View view, View.OnTouchListener touchListener) {
        view.setOnTouchListener(touchListener);
    }

    /**
     * Loads the image at the address into the view; an empty address clears it.
     */
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // Cancelling first stops a load started for an earlier address from finishing later
            // and filling a recycled view that should now be empty.
            Picasso.get().cancelRequest(view);
            view.setImageDrawable(null);
        } else {
            Picasso.get().load(url).into(view);
        }
    }

    /**
     * Shows the view when visible is true, otherwise removes it from the layout (GONE).
     */
    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so the hidden view takes no space and its siblings close the
        // gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The store list's mode button offers the other mode: the map while the list shows, the list
     * while the map shows.
     */
    public static void bindViewMode(TextView view, ViewMode viewMode) {
        // Any mode other than MAP_VIEW, null included, gets the show-map label.
        view.setText(viewMode == ViewMode.MAP_VIEW ? R.string.store_show_list : R.string.store_show_map);
    }

    /**
     * Marks the view as in error (activated), so that its state-list background shows it.
     */
    public static void setErrorState(View view, boolean error) {
        // This uses activated rather than enabled, so the field stays usable while it is flagged.
        // The background drawable picks its colour from state_activated.
        view.setActivated(error);
    }

    /**
     * The string resource an error variable holds; no error (null) is R.string.empty_string.
     */
    public static int getErrorStringRes(Integer errorRes) {
        // The null check keeps a bound expression from unboxing null. For example, null gives
        // R.string.empty_string, and R.string.invalid_card_number passes through unchanged.
        return errorRes != null ? errorRes : R.string.empty_string;
    }

    /** A field with an error shows the error colour on its frame. */
    public static void setErrorHighlight(View view, boolean hasError) {
        view.setActivated(hasError);
    }

    /**
     * Takes the watcher bound before off the view and puts the new one on, so that watchers do
     * not pile up on each rebind; a null watcher is not added. Returns the watcher now bound.
     */
    public static TextWatcher swapWatcher(TextView view, TextWatcher boundWatcher, TextWatcher newWatcher) {
        if (boundWatcher != null) {
            // Removal uses the reference the caller kept from the last return value. That is what
            // stops the same watcher from being added a second time.
            view.removeTextChangedListener(boundWatcher);
        }
        if (newWatcher != null) {
            view.addTextChangedListener(newWatcher);
        }
        return newWatcher;
    }

    public static void setFocusListener(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    /** The date as dd-MM-yyyy; none clears the field. */
    public static void setDate(android.widget.TextView view, java.util.Date date) {
        // Day and month are zero-padded and the year has four digits, separated by hyphens.
        view.setText(date == null ? "" : DateFormatUtils.getInstance().format(date, "dd-MM-yyyy"));
    }

    /** The spoken description of a password field's show/hide toggle. */
    public static void setPasswordToggleDescription(com.google.android.material.textfield.TextInputLayout layout, String description) {
        layout.setEndIconContentDescription(description);
    }

    /** A bound number as an int; none is 0. */
    public static int toInt(Integer value) {
        // Null maps to 0, so bound expressions that need a primitive never unbox null.
        return value != null ? value : 0;
    }

    /** An amount in the locale's number format, without trailing zeros (120.0 shows as 120). */
    public static void setAmount(android.widget.TextView view, double amount) {
        // Uses the default locale's grouping and at most three fraction digits, so 1234.5 shows as
        // 1,234.5 in an English locale.
        view.setText(java.text.NumberFormat.getInstance().format(amount));
    }
}
