/*
 * Finds the toolbar and content frame by id and passes them to ActivityContainerBinding. A single
 * dirty bit tracks rebind requests: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it without writing to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * activity_terms_and_condition has no variables: the binding only finds its two views.
 */
public class ActivityTermsAndConditionBinding extends ActivityContainerBinding {

    /**
     * Slot numbers for mapBindings; slot 0 is the root, which gets no id entry, hence the count of
     * 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tnc_content_frame, 2);
    }

    /**
     * -1 until invalidateAll in the constructor assigns 0x1; any nonzero value means a pass is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityTermsAndConditionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityTermsAndConditionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (FrameLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; with one bit in use there is nothing else to keep.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass: with no variables there are no values to write.
            mDirtyFlags = 0;
        }
    }
}
