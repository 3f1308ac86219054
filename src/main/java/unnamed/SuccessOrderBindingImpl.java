/*
 * Concrete data binding for the order success layout. setSelected and setHandler store a variable,
 * mark a dirty bit under the object lock and request a rebind. executeBindings clears the mask,
 * then sets the footer message and the done button listener as the bits require. Clicks reach
 * onClick, which calls the current handler's onFinish.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.cart.SuccessOrderFragment;

public class SuccessOrderBindingImpl
extends SuccessOrderBinding
implements BindingClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 is selected, 2 is handler, 4 is full invalidation; the starting -1 is replaced by 4
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener callback;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainlayout, 3);
        sViewsWithIds.put(R.id.congoImage, 4);
        sViewsWithIds.put(R.id.headingCongo, 5);
    }

    public SuccessOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 6 slots; the casts below read index 0 as statusLayout, 1 as doneButton
        // and 2 as footerText.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SuccessOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button)bindings[1], (ImageView)bindings[4], (TextView)bindings[5], (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[0], (TextView)bindings[2]);
        // Tags that mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.doneButton.setTag(null);
        this.statusLayout.setTag(null);
        this.footerText.setTag(null);
        this.setRootTag(view);
        // A single dispatcher with source id 1 serves the done button; onClick ignores the id.
        this.callback = new BindingClickListener(this, 1);
        // Runs last so the first executeBindings sees bit 4 and sets both the listener and the
        // footer text.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 27 is selected and id 6 is handler, matching the ids passed to notifyPropertyChanged;
        // a value of the wrong type fails the cast with ClassCastException.
        if (27 == variableId) {
            this.setSelected((Boolean)variable);
            return true;
        }
        if (6 != variableId) {
            return false;
        }
        this.setHandler((SuccessOrderFragment.FinishCallback)variable);
        return true;
    }

    @Override
    public void setHandler(SuccessOrderFragment.FinishCallback finishCallback) {
        this.handler = finishCallback;
        SuccessOrderBindingImpl successOrderBindingImpl = this;
        synchronized (successOrderBindingImpl) {
            // executeBindings makes no view update for bit 2, since onClick fetches handler at
            // click time.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        SuccessOrderBindingImpl successOrderBindingImpl = this;
        synchronized (successOrderBindingImpl) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Copying to a local keeps the null check and the call on the same object; without a
        // handler the click is ignored.
        SuccessOrderFragment.FinishCallback finishCallback = this.handler;
        boolean hasHandler = finishCallback != null;
        if (hasHandler) {
            finishCallback.onFinish();
        }
    }

    @Override
    protected void executeBindings() {
        String message;
        long dirtyFlags;
        SuccessOrderBindingImpl successOrderBindingImpl = this;
        synchronized (successOrderBindingImpl) {
            // Swapping the mask under the lock keeps any change made during this pass for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean selectedValue = this.selected;
        // Mask 5 means selected or full invalidation. After setSelected(true) the mask is 1, so
        // orderPlacedSuccessMsg is shown. On the first pass selected is null, safeUnbox gives
        // false, and voucherSuccessmsg is shown.
        long selectedDirty = dirtyFlags & 5;
        boolean isSelected = false;
        if (selectedDirty != 0) {
            isSelected = ViewDataBinding.safeUnbox(selectedValue);
            if (selectedDirty != 0) {
                dirtyFlags = isSelected ? (dirtyFlags |= 0x10) : (dirtyFlags |= 8);
            }
            message = isSelected ? this.footerText.getResources().getString(R.string.orderPlacedSuccessMsg) : this.footerText.getResources().getString(R.string.voucherSuccessmsg);
        } else {
            message = null;
        }
        // Bit 4 comes only from invalidateAll and the initial -1, so the listener is not
        // reattached on variable changes.
        if ((4 & dirtyFlags) != 0) {
            this.doneButton.setOnClickListener(this.callback);
        }
        if ((5 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        SuccessOrderBindingImpl successOrderBindingImpl = this;
        synchronized (successOrderBindingImpl) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        SuccessOrderBindingImpl successOrderBindingImpl = this;
        synchronized (successOrderBindingImpl) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }
}
