/*
 * Binding for a store row whose root ConstraintLayout, address TextView and selection ImageView
 * are looked up once. It has no variables or observed fields, so executeBindings only clears the
 * dirty flag. Construction maps the views, passes them to the base class as fields and calls
 * invalidateAll, which leaves one empty pass pending.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

public class StoreItemBinding extends StoreItemBindingBase {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Ids
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 and 2 of the three-slot array built by mapBindings; slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.storeAddress, 1);
        sViewsWithIds.put(R.id.storeSelected, 2);
    }

    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since there are no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private StoreItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (TextView) objArr[1], (ImageView) objArr[2]);
        this.storeItemLayout.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    public StoreItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
