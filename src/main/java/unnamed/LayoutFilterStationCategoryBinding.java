/*
 * Binds a filter category row. setItem stores the CategoryItem, marks bit 1 and schedules a
 * rebind. executeBindings then writes the item's description into categoryName, or null when no
 * item is set. The constructor hands slot 1 to CategoryItemBinding as the name view and slot 0 as
 * the LinearLayout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.CategoryItem;

/**
 * Binding of layout_filter_station_category (written for the layout in res/layout). Dirty bits: 1 mItem; 2 redoes all.
 */
public class LayoutFilterStationCategoryBinding extends CategoryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public LayoutFilterStationCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map, so only the layout's tagged views fill the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutFilterStationCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (LinearLayout) views[0]);
        // Clears the binding tag on every mapped view except the root, whose tag is cleared
        // separately just before setRootTag marks it as bound to this object.
        for (Object view : views) {
            if (view instanceof View && view != root) {
                ((View) view).setTag(null);
            }
        }
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The layout declares no variable ids of its own; the typed setters are the way in.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(CategoryItem value) {
        this.mItem = value;
        synchronized (this) {
            // Bit 1 together with the full-rebind bit 2 forms mask 3 in executeBindings, so either
            // a new item or a full rebind rewrites the text.
            this.mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CategoryItem item = this.mItem;
        // Mask 3 is 1 (item) plus 2 (full); when neither bit is set the pass leaves categoryName
        // unchanged.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryName, item != null ? item.getDescription() : null);
        }
    }
}
