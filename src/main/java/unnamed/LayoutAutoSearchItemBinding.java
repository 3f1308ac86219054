/*
 * Binds a prediction row that has no variables. The constructor hands the single mapped view to
 * ItemAutocompletePredictionBinding as its text view, and invalidateAll schedules one pass. That
 * pass only clears the dirty word, so hasPendingBindings turns false without any view being
 * touched.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_auto_search_item (written for the layout in res/layout). It binds no variable:
 * AutocompletePredictionAdapter sets the prediction's text itself.
 */
public class LayoutAutoSearchItemBinding extends ItemAutocompletePredictionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public LayoutAutoSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map and no includes the array has one slot, and the view in it is cast to
        // TextView, so the inflated row has to be one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutAutoSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[0]);
        // Clears the layout's binding tag before setRootTag records this binding on the root.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and just marks that a pass is due.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the pass has to do, because the adapter sets the
            // prediction text itself.
            this.mDirtyFlags = 0L;
        }
    }
}
