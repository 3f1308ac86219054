/*
 * Exposes the views of the mobile-number update layout as public fields and inflates that layout
 * through data binding. Both inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_update_mobile_number. The shorter overload supplies DataBindingUtil's default
 * component. Views are fixed at construction, while the error text, Resource and
 * ChangeMobileViewModel change afterwards.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.model.Resource;

public abstract class UpdateMobileNumberFragmentBinding extends ViewDataBinding {
    public final TextView label;

    public final TextView helperText;

    public final EditText mobileInput;

    public final EditText mobileNumberInput;

    public final ProgressBar progressBar;

    /**
     * error, resource and viewModel are binding variables, filled through the abstract setters.
     */
    protected String error;

    protected Resource resource;

    protected ChangeMobileViewModel viewModel;

    public final LinearLayout rootView;

    public final Button submitButton;

    public final TextView titleText;

    /**
     * Parameter order differs from field order. mobileNumberInput and mobileInput are both
     * EditText, so swapping them still compiles and binds the wrong box.
     */
    protected UpdateMobileNumberFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText mobileInput, TextView label,
        LinearLayout rootView, EditText mobileNumberInput,
        ProgressBar progressBar, Button submitButton,
        TextView helperText, TextView titleText) {
        // super must come first in a Java constructor; it receives the component, root and local
        // field count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileInput = mobileInput;
        this.label = label;
        this.rootView = rootView;
        this.mobileNumberInput = mobileNumberInput;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.helperText = helperText;
        this.titleText = titleText;
    }

    /**
     * attachToRoot is forwarded unchanged: when true, the inflated view is added to root.
     */
    public static UpdateMobileNumberFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply an explicit binding component; the three-argument overload calls this
     * with the default.
     */
    @Deprecated
    public static UpdateMobileNumberFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only while this layout's binding resolves to this class; otherwise it
        // throws ClassCastException.
        return (UpdateMobileNumberFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.cynovia.loyaltyapp.mauritius.R.layout.fragment_update_mobile_number, root, attachToRoot, component);
    }

    /**
     * Setters accept null; the implementing subclass decides how each value reaches the views.
     */
    public abstract void setError(String error);

    public abstract void setResource(Resource resource);

    public abstract void setViewModel(ChangeMobileViewModel viewModel);
}
