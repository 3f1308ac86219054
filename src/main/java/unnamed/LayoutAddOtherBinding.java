/*
 * Abstract data-binding base for the layout_add_other layout. It holds the header, input field,
 * input layout, description, submit button, footer and root views that a concrete subclass passes
 * in, plus a resource and a view model. Static factories inflate the layout through
 * ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

public abstract class LayoutAddOtherBinding extends ViewDataBinding {
    public final TextView headerText;
    public final EditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView descriptionText;
    /**
     * This class never assigns resource or mViewModel, so getViewModel returns null until a
     * subclass sets mViewModel.
     */
    protected Resource resource;
    protected AddOtherDataViewModel mViewModel;
    public final Button submitButton;
    public final TextView footerText;
    public final ConstraintLayout rootLayout;

    protected LayoutAddOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView headerText, EditText inputField, ConstraintLayout rootLayout, TextView descriptionText, TextInputLayout inputLayout,
                                    Button submitButton, TextView footerText) {
        // _localFieldCount goes straight to ViewDataBinding as the number of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.inputField = inputField;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.footerText = footerText;
    }
    public static LayoutAddOtherBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set globally through DataBindingUtil.
        return inflateWithTag(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public abstract void setViewModel(AddOtherDataViewModel viewModel);

    public AddOtherDataViewModel getViewModel() {
        return mViewModel;
    }
    @Deprecated
    public static LayoutAddOtherBinding inflateWithTag(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout parameters.
        return (LayoutAddOtherBinding) ViewDataBinding.inflateInternal(inflater, com.cynovia.loyaltyapp.mauritius.R.layout.layout_add_other,
                root, attachToRoot, component);
    }
}
