/*
 * Abstract base of the binding: it holds the navigation icon, agree box, OK and cancel views, plus
 * the presenter and agreed variables, which a subclass's setters fill in and its binding code
 * reads. inflate inflates fragment_delete_account_confirmation through the default binding
 * component and casts the result to this type. That cast works because the binding made for that
 * layout extends this class. Callers hold this type and set both variables through the abstract
 * setters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_delete_account_confirmation; DeleteAccountConfirmationFragmentBinding fills
 * it.
 */
public abstract class ConfirmationBinding extends ViewDataBinding {
    public final ImageView navigationIcon;
    public final CheckBox agreeCheckbox;
    public final Button okButton;
    public final TextView cancelButton;
    /**
     * Protected so that the subclass's binding code can read them; agreed is a boxed Boolean and
     * may be null until setAgreed is called.
     */
    protected ClickPresenter presenter;
    protected Boolean agreed;

    /**
     * localFieldCount is the number of observable fields the subclass watches; it is passed
     * straight to ViewDataBinding.
     */
    protected ConfirmationBinding(Object bindingComponent, View root, int localFieldCount, ImageView navigationIcon,
                                  CheckBox agreeCheckbox, Button okButton, TextView cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.navigationIcon = navigationIcon;
        this.agreeCheckbox = agreeCheckbox;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setPresenter(ClickPresenter presenter);

    public abstract void setAgreed(Boolean agreed);

    public static ConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the root is only measured against parent, and the caller must
        // add it to a view tree itself.
        return (ConfirmationBinding) ViewDataBinding.inflateInternal(inflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.fragment_delete_account_confirmation, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
