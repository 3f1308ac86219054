/*
 * Wires the receipt views to the view model through LiveData observers rather than generated
 * expressions, so nothing is shown until a lifecycle owner arrives after the view model.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Binding of fragment_receipt as this tree lays it out: the receipt's label, reference, amount and
 * time follow the ReceiptViewModel.
 */
public class ReceiptFragmentBindingImpl extends ReceiptFragmentBinding {

    /**
     * Only the four views it writes are looked up by id; the other view slots of the superclass
     * get null.
     */
    public ReceiptFragmentBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0, null, root.findViewById(R.id.amount), null, null, null, null,
                root.findViewById(R.id.date), null, null, null, null, null, root.findViewById(R.id.status),
                root.findViewById(R.id.statusLabel), null, null);
    }

    @Override
    public void setViewModel(ReceiptViewModel receiptViewModel) {
        // Only stored here: the observers are attached in setLifecycleOwner, so this call must
        // come first or the views never update.
        mViewModel = receiptViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (lifecycleOwner != null && mViewModel != null) {
            // The reference (orderId) goes into the view named status.
            mViewModel.getLabel().observe(lifecycleOwner, statusLabel::setText);
            mViewModel.getOrderId().observe(lifecycleOwner, status::setText);
            mViewModel.getAmount().observe(lifecycleOwner, amount::setText);
            mViewModel.getDateTime().observe(lifecycleOwner, date::setText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Empty, since the observers update the views directly and nothing is ever pending.
     */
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
