/*
 * Wraps a layout with no variables: the root, a frame and a progress bar are found by their
 * binding tags and handed to ProgressBinding, which exposes them as container and progressBar.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_delete_account: the fragment container and the progress bar, no variables.
 */
public class ActivityDeleteAccountBinding extends ProgressBinding {

    public ActivityDeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so only tagged views are found: slot 0 is the root, 1 the frame
        // and 2 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityDeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ProgressBar) bindings[2]);
        ((View) bindings[0]).setTag(null);
        container.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        // Only a rebind request: executeBindings is empty and hasPendingBindings always reports
        // false, so the pass changes nothing.
        invalidateAll();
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
