/*
 * Turns the presenter and agreed variables into view state. Each setter stores its value, sets its
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits under the lock
 * and updates only the views those bits affect. All three clickable views share one callback
 * listener, which forwards the clicked view to the presenter's onClick.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cynovia.loyaltyapp.mauritius.generated.callback.OnClickListener;

/**
 * Binds fragment_delete_account_confirmation: the back icon, OK and Cancel go to the presenter;
 * OK is enabled only once the user agreed. Dirty bits: 1 presenter, 2 agreed, 4 full rebind.
 */
public class DeleteAccountConfirmationFragmentBinding extends ConfirmationBinding implements OnClickListener.Listener {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with the
     * full-rebind bit alone.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public DeleteAccountConfirmationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's five views into an array with the root first, and the
        // private constructor casts these into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DeleteAccountConfirmationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CheckBox) bindings[2], (Button) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        navigationIcon.setTag(null);
        agreeCheckbox.setTag(null);
        okButton.setTag(null);
        cancelButton.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it, so all three views
        // act through the same path.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, because bit 4 makes executeBindings apply both the
            // listeners and, through mask 6, the enabled state.
            dirtyFlags = 4L;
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
        if (20 == variableId) {
            setPresenter((ClickPresenter) variable);
        } else if (3 == variableId) {
            setAgreed((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(ClickPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setAgreed(Boolean agreed) {
        this.agreed = agreed;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (presenter != null) {
            // Only the view identifies which of the three was clicked; this binding always passes
            // null for the other two arguments.
            presenter.onClick(view, null, null);
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a setter that runs meanwhile leaves
        // its bit for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Listeners are attached only on a full rebind, since the listener object never changes
        // after construction.
        if ((flags & 4L) != 0L) {
            navigationIcon.setOnClickListener(clickListener);
            okButton.setOnClickListener(clickListener);
            cancelButton.setOnClickListener(clickListener);
        }
        // Mask 6 is agreed's bit plus the full-rebind bit, so a presenter change alone skips this
        // step. A null agreed unboxes to false, which keeps OK disabled.
        if ((flags & 6L) != 0L) {
            okButton.setEnabled(safeUnbox(agreed));
        }
    }
}
