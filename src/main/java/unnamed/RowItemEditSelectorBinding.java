/*
 * Looks up the row's title and tick views once and binds nothing else; every binding hook is a
 * no-op.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * row_item_edit_selector's binding: the label and tick of a row in the services or brands list. The layout binds no variable.
 */
public class RowItemEditSelectorBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 and 2 are the title and the tick.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.item_checkbox, 2);
    }

    public final TextView titleView;
    public final ImageView itemCheckbox;

    public RowItemEditSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowItemEditSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.itemCheckbox = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // The root is kept in no field; its binding tag was cleared just above, and this binding
        // is stored on it instead.
        setRootTag(root);
    }

    /**
     * Unlike the other bindings, the constructor schedules no pass and nothing is ever pending, so
     * the views change only through the code holding this binding.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
