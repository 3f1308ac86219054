/*
 * Puts an OpenCloseTime's day and hours into the row's two texts. setOpenCloseTime stores the
 * value and raises bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the bits
 * under the lock and rewrites both texts when either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.OpenCloseTime;

/**
 * Binding of row_open_close_time (written for the layout in res/layout). Dirty bits: 1 mOpenCloseTime; 2 redoes all.
 */
public class RowOpenCloseTimeBindingImpl extends RowOpenCloseTimeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by id; mapBindings fills the other slots from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.guideline, 3);
    }
    private long mDirtyFlags = -1;

    public RowOpenCloseTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, indexed 0 to 3 as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowOpenCloseTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[2], (TextView) views[1], (Guideline) views[3], (ConstraintLayout) views[0]);
        // Clears the binding tags of all mapped views except the root; null slots fail the
        // instanceof test and are skipped.
        for (Object view : views) {
            if (view instanceof View && view != root) {
                ((View) view).setTag(null);
            }
        }
        root.setTag(null);
        // Once the root's own tag is cleared, setRootTag stores this binding on it.
        this.setRootTag(root);
        // Schedules the first pass, so the row is bound even before a value arrives.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, since bit 2 already rebinds everything.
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
    public void setOpenCloseTime(OpenCloseTime value) {
        // The field is written before the bit is raised, so the next pass reads the new value.
        this.mOpenCloseTime = value;
        synchronized (this) {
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
        OpenCloseTime openCloseTime = this.mOpenCloseTime;
        // 3 means bit 1 or bit 2; a null value passes null to both texts.
        if ((dirtyFlags & 3L) != 0L) {
            // The day on the left and its hours (or "open 24 hours") on the right.
            TextViewBindingAdapter.setText(this.openTimeText, openCloseTime != null ? openCloseTime.getDay() : null);
            TextViewBindingAdapter.setText(this.closeTimeText, openCloseTime != null ? openCloseTime.getTime() : null);
        }
    }
}
