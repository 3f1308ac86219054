/*
 * Gives callers the root LinearLayout and the two TextViews of this layout as public fields.
 * mapBindings finds them by their binding tags. No variable or observed field exists, so
 * invalidateAll only schedules an executeBindings pass, and that pass writes nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of lyt_edit_options: the edit and delete entries of a vehicle's options sheet. It binds
 * no variable; the sheet sets the click listeners itself.
 */
public class LytEditOptionsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView editButton;
    public final TextView deleteButton;

    public LytEditOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // With no includes and no id table, mapBindings fills the three slots only from tagged
        // views, in tag order 0, 1, 2, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LytEditOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) views[0];
        this.editButton = (TextView) views[1];
        this.deleteButton = (TextView) views[2];
        // The binding tags mapBindings read are cleared once the views are held, and setRootTag
        // then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no dirty flags are kept; invalidateAll never leaves anything
        // pending.
        return false;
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
    }
}
