/*
 * Maps the dialog's one view with an id into a field at construction and otherwise does nothing.
 * With no variables, every binding hook is empty or reports no change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * dialog_mobile_number_verified's binding: the OK button of the dialog that confirms a verified mobile number. The layout binds no variable.
 */
public class DialogMobileNumberVerifiedBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the bindings array, so views found by id rather than by a
     * binding tag land in a known slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCatalog, 1);
    }

    public final Button btnCatalog;

    public DialogMobileNumberVerifiedBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and btnCatalog at 1, matching the index stored for its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogMobileNumberVerifiedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnCatalog = (Button) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * Left empty, so no rebind is ever scheduled for this layout.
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
