/*
 * Declares the dialog's two buttons and the isLoyalty variable that a concrete binding applies.
 * inflate builds the layout through data binding and returns the binding registered for it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of complete_registration_fragment_dialog; CompleteRegistrationFragmentDialogBinding fills
 * it.
 */
public abstract class DialogCompleteRegistrationBinding extends ViewDataBinding {
    public final Button completeDetailsButton;
    public final Button virtualCardButton;
    /**
     * A primitive boolean, so it reads false until setIsLoyalty is called.
     */
    protected boolean isLoyalty;

    protected DialogCompleteRegistrationBinding(Object bindingComponent, View root, int localFieldCount,
                                                Button completeDetailsButton, Button virtualCardButton) {
        super(bindingComponent, root, localFieldCount);
        this.completeDetailsButton = completeDetailsButton;
        this.virtualCardButton = virtualCardButton;
    }

    public abstract void setIsLoyalty(boolean isLoyalty);

    public static DialogCompleteRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to this type, which holds as long as the layout's registered binding
        // extends this class.
        return (DialogCompleteRegistrationBinding) ViewDataBinding.inflateInternal(inflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.complete_registration_fragment_dialog, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
