/*
 * Binding for a row with edit and delete TextViews that has no variables and no observed fields,
 * so a binding pass only clears the dirty flag. The public constructor maps the three views and
 * hands the two text views to the base class. It ends with invalidateAll, so the binding reports
 * itself pending until its first, empty pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

public class EditDeleteItemBinding extends EditDeleteItemBindingBase {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Ids
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 and 2 of the three-slot bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_edit, 1);
        sViewsWithIds.put(R.id.tv_delete, 2);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRoot;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing, since there are no variables to hold.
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
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private EditDeleteItemBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        // The 0 means no observed fields. The base class receives the delete view (slot 2) before
        // the edit view (slot 1).
        super(bindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1]);
        this.mRoot = (ConstraintLayout) objArr[0];
        this.mRoot.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    public EditDeleteItemBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
