/*
 * A binding with no variables that only ties the row's root view to this object. Every hook
 * reports that there is nothing to do, so binding passes leave the views exactly as the adapter
 * set them.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds delete_account_option_item, a row of the delete-account reasons, no variables. OptionsAdapter
 * fills its views itself.
 */
public class DeleteAccountOptionItemBinding extends ViewDataBinding {

    public DeleteAccountOptionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout has no variable with that id.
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
