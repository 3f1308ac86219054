/*
 * Concrete data binding that switches visibility on a content group, a recycler view, a details
 * layout and a progress bar. setVisible and setCount each store a value, set a dirty bit under the
 * lock and request a rebind. executeBindings later reads and clears the dirty mask under the same
 * lock and applies only the changes whose inputs changed. The visible flag shows the content group
 * and details layout and hides the recycler view, or the reverse; count decides whether the
 * progress bar shows.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

@SuppressWarnings({"unchecked", "RestrictedApi"})
public class ImageDescriptionBinding extends DataBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        // Maps view ids to slots 5 to 8 of the nine-slot array that mapBindings fills. Slots 0 to
        // 4 have no entry here and are also cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goBakcBtn, 5);
        sViewsWithIds.put(R.id.imgBig, 6);
        sViewsWithIds.put(R.id.bigHeading, 7);
        sViewsWithIds.put(R.id.desc, 8);
    }

    // Dirty bits are 0x1 for visible, 0x2 for count and 0x8 for invalidate-all. Bits 16 and 32 are
    // set only inside executeBindings, to record a non-zero or a zero count. The starting value of
    // -1 has every bit set.
    private long dirtyFlags = -1;

    public ImageDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // Dispatches on the variable id: 41 is visible, 37 is count and 59 is presenter. Any other id
    // returns false, so the caller knows the variable was not handled. A value of the wrong type
    // throws ClassCastException.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean checked = true;
        if (41 == variableId) {
            setVisible((Boolean) variable);
        } else if (37 == variableId) {
            setCount((Integer) variable);
        } else if (59 == variableId) {
            setPresenter((OrderHistoryViewModel) variable);
        } else {
            checked = false;
        }
        return checked;
    }

    @Override
    public void setCount(Integer count) {
        this.mCount = count;
        // The flag is set under the lock that executeBindings uses to read and clear it, so a
        // change made while a bind is running stays in the mask.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setPresenter(OrderHistoryViewModel orderHistoryViewModel) {
        this.mPresenter = orderHistoryViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visible = this.mVisible;
        Integer count = this.mCount;
        boolean showProgress = false;
        boolean showContent;
        boolean hideContent;
        // Mask 9 covers bits 0x1 and 0x8, so visibility is recomputed after visible changes or
        // after invalidateAll. A null visible unboxes to false, which hides the content and shows
        // the recycler view.
        if ((dirty & 9) != 0) {
            showContent = ViewDataBinding.safeUnbox(visible);
            hideContent = !showContent;
        } else {
            showContent = false;
            hideContent = false;
        }

        // Mask 0xa covers bits 0x2 and 0x8. For example, a count of 0 sets bit 32 and shows the
        // progress bar; -1 sets bit 16 and makes countIsUnset true, which also shows it; 5 sets
        // bit 16 but hides it. A null count unboxes to 0.
        long countDirty = dirty & 0xa;
        int countValue;
        boolean countIsZero;
        if (countDirty != 0) {
            countValue = ViewDataBinding.safeUnbox(count);
            countIsZero = countValue == 0;
            if (countDirty != 0) {
                if (countIsZero) {
                    dirty |= 32;
                } else {
                    dirty |= 16;
                }
            }
        } else {
            countValue = 0;
            countIsZero = false;
        }
        boolean countIsUnset = (dirty & 16) != 0 && countValue == -1;
        long progressDirty = 0xa & dirty;
        if (progressDirty != 0) {
            showProgress = countIsZero ? true : countIsUnset;
        }

        if ((dirty & 9) != 0) {
            BindingAdapters.setVisible(this.contentGroup, showContent);
            BindingAdapters.setVisible(this.recyclerView, hideContent);
            BindingAdapters.setVisible(this.detailsLayout, showContent);
        }

        if (progressDirty != 0) {
            BindingAdapters.setVisible(this.progressBar, showProgress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which both masks in executeBindings include, so the next bind
            // refreshes every bound view.
            this.dirtyFlags = 0x8;
        }
        requestRebind();
    }

    // Casts each mapped view by its slot, so the slot order must match the layout or a
    // ClassCastException follows. Clearing the tags and setting the root tag come before
    // invalidateAll, which schedules the first full bind.
    private ImageDescriptionBinding(DataBindingComponent bindingComponent, View view,
                                    Object[] bindings) {
        super(bindingComponent, view, 0,
                (TextView) bindings[7], (TextView) bindings[8],
                (Button) bindings[5], (ImageView) bindings[6],
                (Group) bindings[3], (RecyclerView) bindings[4],
                (ProgressBar) bindings[1], (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[2]);
        this.contentGroup.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.detailsLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
