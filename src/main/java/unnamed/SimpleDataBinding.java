/*
 * Base binding whose binding hooks are all no-ops, so subclasses must apply their values to views
 * in their own setters.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings whose typed setters apply their value to the views at once:
 * no observable fields, no pending expressions, nothing set by variable id.
 */
public abstract class SimpleDataBinding extends ViewDataBinding {

    protected SimpleDataBinding(Object bindingComponent, View root) {
        // Zero local fields: nothing is observed, so onFieldChange is never given work.
        super(bindingComponent, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
