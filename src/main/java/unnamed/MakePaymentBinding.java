/*
 * Data-binding base class for the fragment_make_payment layout. It exposes the layout's views as
 * public final fields and holds two binding variables, mResource and mViewModel. Those variables
 * are set through abstract setters that a concrete subclass implements. Both inflate forms end in
 * ViewDataBinding.inflateInternal, and the three-argument form supplies the default binding
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.payments.makepayment.MakePaymentViewModel;

public abstract class MakePaymentBinding extends ViewDataBinding {

    public final EditText amountInput;

    /**
     * Binding variable holding the current Resource; setResource in the concrete subclass stores
     * it so that layout expressions can read it.
     */
    protected Resource mResource;

    public final TextView titleText;

    public final TextView subtitleText;

    public final EditText pinInput;

    public final EditText cvvInput;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final Button payButton;

    public final LinearLayout buttonContainer;

    public final ProgressBar progressBar;

    public final TextView errorText;

    public final TextInputLayout amountLayout;

    /**
     * Binding of an included layout, typed as the general ViewDataBinding rather than as a
     * specific binding class.
     */
    public final ViewDataBinding contentView;

    /**
     * Binding variable for the view model, stored by setViewModel in the concrete subclass.
     */
    protected MakePaymentViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size the tracking of observable
     * fields; the view arguments are stored unchanged as the public fields.
     */
    protected MakePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText amountInput, TextView titleText, TextView subtitleText, EditText pinInput,
        EditText cvvInput, Guideline startGuideline, Guideline endGuideline, Button payButton,
        LinearLayout buttonContainer, ProgressBar progressBar, TextView errorText,
        TextInputLayout amountLayout, ViewDataBinding contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pinInput = pinInput;
        this.cvvInput = cvvInput;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.payButton = payButton;
        this.buttonContainer = buttonContainer;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.amountLayout = amountLayout;
        this.contentView = contentView;
    }

    public abstract void setResource(Resource resource);

    public abstract void setViewModel(MakePaymentViewModel viewModel);

    /**
     * When attachToParent is false, parent only supplies layout parameters, and the returned root
     * is not added to it.
     */
    public static MakePaymentBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument form, passing the default binding component as the
        // component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates fragment_make_payment and returns the binding created for it. The
     * cast relies on that binding being a MakePaymentBinding.
     */
    @Deprecated
    public static MakePaymentBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        return (MakePaymentBinding) ViewDataBinding.inflateInternal(inflater,
            com.cynovia.loyaltyapp.mauritius.R.layout.fragment_make_payment, parent, attachToParent,
            dataBindingComponent);
    }
}
