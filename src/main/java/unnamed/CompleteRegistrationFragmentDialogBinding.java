/*
 * Hand-written data binding for the dialog. setIsLoyalty stores the value, marks bit 1 and asks
 * for a rebind. executeBindings later takes and clears the flags under the lock and, if either bit
 * is set, shows exactly one of the two buttons. onFieldChange always reports no change because no
 * observable fields are watched.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/**
 * Binds complete_registration_fragment_dialog: a loyalty member is offered to complete the loyalty
 * details; the virtual card is offered to the others. Dirty bits: 1 isLoyalty, 2 full rebind.
 */
public class CompleteRegistrationFragmentDialogBinding extends DialogCompleteRegistrationBinding {
    /**
     * Starts with all bits set, until the constructor's invalidateAll sets it to 2; it is read and
     * written only while holding the lock on this.
     */
    private long dirtyFlags = -1L;

    public CompleteRegistrationFragmentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Three view slots: the root at index 0 and the two buttons at indexes 1 and 2, which the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CompleteRegistrationFragmentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
        ((View) bindings[0]).setTag(null);
        completeDetailsButton.setTag(null);
        virtualCardButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The same id that setIsLoyalty passes to notifyPropertyChanged; any other id returns
        // false, so the caller learns that this binding has no such variable.
        if (31 == variableId) {
            setIsLoyalty((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsLoyalty(boolean isLoyalty) {
        // The field is written before the flag is set, so the binding pass the flag starts always
        // reads the new value.
        this.isLoyalty = isLoyalty;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared in one locked step, so a change made during binding
        // sets a fresh bit and leads to another pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 3 covers both the isLoyalty bit and the full-rebind bit. With isLoyalty true,
        // complete details shows and the virtual card is GONE; with false it is the other way
        // round.
        if ((flags & 3L) != 0L) {
            completeDetailsButton.setVisibility(isLoyalty ? View.VISIBLE : View.GONE);
            virtualCardButton.setVisibility(isLoyalty ? View.GONE : View.VISIBLE);
        }
    }
}
