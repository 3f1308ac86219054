/*
 * Declares the three views of one country row, which are found once at construction, and the
 * variables that a concrete binding turns into view state through the abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;

/**
 * Binding of country_list_row_item (one country of the picker): its icon, name and the mark shown
 * on the chosen row (while limit, the chosen position, equals count, the row's position).
 * CountrySettingsBinding binds them.
 */
public abstract class CountrySettingsBindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView closeView;

    protected CountrySettings countrySettings;
    protected Integer count;
    protected Integer limit;
    /**
     * No abstract setter is declared for the listener, so only subclasses reach it, through this
     * protected field.
     */
    protected SettingsListener listener;

    protected CountrySettingsBindingBase(Object bindingComponent, View root, int localFieldCount,
                                         ImageView iconView, TextView titleView, ImageView closeView) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.closeView = closeView;
    }

    public abstract void setCountrySettings(CountrySettings countrySettings);

    public abstract void setCount(Integer count);

    public abstract void setLimit(Integer limit);
}
