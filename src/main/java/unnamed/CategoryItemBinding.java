/*
 * Declares the view fields and the item variable of one station-filter category row. A subclass
 * supplies the views through the protected constructor and implements setItem, and inflate obtains
 * that subclass through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.CategoryItem;

/**
 * Binding of layout_filter_station_category: one category title of the filter screen.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    public final TextView categoryName;
    public final LinearLayout rowLayout;

    /**
     * Set through setItem; the subclass decides how the item reaches categoryName.
     */
    protected CategoryItem mItem;

    protected CategoryItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView categoryName, LinearLayout rowLayout) {
        super(bindingComponent, root, localFieldCount);
        this.categoryName = categoryName;
        this.rowLayout = rowLayout;
    }

    public abstract void setItem(CategoryItem item);

    /**
     * This returns whatever binding DataBindingUtil creates for this layout, which must be a
     * CategoryItemBinding.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_filter_station_category, root, attachToRoot);
    }
}
