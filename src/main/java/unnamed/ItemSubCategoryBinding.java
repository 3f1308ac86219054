/*
 * Declares the binding for a station-filter subcategory row. The constructor keeps the one
 * description view, and setItem is left to a subclass such as
 * LayoutFilterStationSubcategoryBinding. inflate returns whatever binding DataBindingUtil builds
 * for layout_filter_station_subcategory.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.SubCategoryItem;

/**
 * Binding of layout_filter_station_subcategory: one selectable fuel, amenity, service or type.
 */
public abstract class ItemSubCategoryBinding extends ViewDataBinding {
    public final TextView descriptionView;

    protected SubCategoryItem mItem;

    protected ItemSubCategoryBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionView = descriptionView;
    }

    public abstract void setItem(SubCategoryItem item);

    /**
     * Pass attachToRoot false inside a RecyclerView adapter, which attaches rows itself; true adds
     * the row to root at once.
     */
    public static ItemSubCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_filter_station_subcategory, root, attachToRoot);
    }
}
