/*
 * Finds the message text and the cancel button by id and exposes them for the activity to drive
 * directly. Nothing is bound from variables or observables, so every binding hook here is a no-op.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * activity_nfc's binding: the instruction text and the cancel button of the NFC card read.
 */
public class ActivityNfcBinding extends ViewDataBinding {
    /**
     * Slots 1 and 2 of the mapBindings array; slot 0 is the root and needs no id entry.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nfcMessage, 1);
        sViewsWithIds.put(R.id.nfcCancelButton, 2);
    }

    public final TextView nfcMessage;
    public final Button nfcCancelButton;

    public ActivityNfcBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count, one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityNfcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nfcMessage = (TextView) bindings[1];
        this.nfcCancelButton = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Unlike the other bindings here, the constructor never calls invalidateAll, which is
        // itself empty, so no rebind is ever requested and hasPendingBindings stays false.
        setRootTag(root);
    }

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
