/*
 * Row binding with one description text and a divider. mapBindings finds the text by its tag in
 * slot 1 and the divider by its id in slot 2. setDescription stores the text and sets dirty bit 1,
 * and invalidateAll sets bit 2. executeBindings, scheduled by requestRebind, takes and clears the
 * flags under the lock. It writes the stored description into the TextView if either bit was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Binding of map_detail_recyclerview_row_item (written for the layout in res/layout). Dirty bits: 1 mDescription; 2 redoes all.
 */
public class MapDetailRecyclerviewRowItemBinding extends MapDetailRowItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider is found by its id rather than a binding tag, so this table routes it to
        // slot 2.
        sViewsWithIds.put(R.id.divider, 2);
    }
    /**
     * All bits start set, so hasPendingBindings is true before the first pass; the constructor's
     * invalidateAll then narrows the value to 2.
     */
    private long mDirtyFlags = -1;

    public MapDetailRecyclerviewRowItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MapDetailRecyclerviewRowItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (View) views[2]);
        // Clears the tags mapBindings read on each mapped view, including any tag the divider
        // carried. Slots that were not found are null and fail the instanceof test.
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
        // The flags are read and cleared under this same lock in executeBindings, so a bit set at
        // the same moment is not lost.
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending bit 1; bit 2 alone still makes
            // executeBindings write the text.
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
    public void setDescription(String value) {
        this.mDescription = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // requestRebind only schedules executeBindings, so several setDescription calls before the
        // next pass end in a single setText with the last value.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 3 is bit 1 plus bit 2. After construction the flags are 2, and 2 & 3 = 2, so the text is
        // written even if no description was set. After a lone setDescription the flags are 1, and
        // 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, this.mDescription);
        }
    }
}
