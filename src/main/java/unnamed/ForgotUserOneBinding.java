/*
 * Abstract base of the first forgot-username screen's binding. It holds the seven bound views as
 * public finals and keeps the view model, date-picker handler and resource as protected fields for
 * the subclass to read. inflate builds the concrete binding from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.forgotusername.firstscreen.ForgotUserOneFragment;

/**
 * Binding of fragment_forgot_user_one; ForgotUserOneFragmentBinding fills it.
 */
public abstract class ForgotUserOneBinding extends ViewDataBinding {
    public final EditText dobInput;
    public final TextView dobError;
    public final EditText countryCodeInput;
    public final EditText mobileInput;
    public final TextView mobileError;
    public final Button submitButton;
    public final ProgressBar progressBar;
    protected ForgotUserOneViewModel viewModel;
    protected ForgotUserOneFragment.DatePickerHandler handler;
    protected Resource resource;

    /**
     * localFieldCount is the number of LiveData slots the subclass observes.
     * ForgotUserOneFragmentBinding passes 5.
     */
    protected ForgotUserOneBinding(Object bindingComponent, View root, int localFieldCount, EditText dobInput,
                                   TextView dobError, EditText countryCodeInput, EditText mobileInput,
                                   TextView mobileError, Button submitButton, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.dobInput = dobInput;
        this.dobError = dobError;
        this.countryCodeInput = countryCodeInput;
        this.mobileInput = mobileInput;
        this.mobileError = mobileError;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }

    /**
     * In ForgotUserOneFragmentBinding, this setter and setResource mark a dirty bit and request a
     * rebind, while setHandler only stores its value.
     */
    public abstract void setViewModel(ForgotUserOneViewModel viewModel);

    public abstract void setHandler(ForgotUserOneFragment.DatePickerHandler handler);

    public abstract void setResource(Resource resource);

    public static ForgotUserOneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_forgot_user_one with the default DataBindingComponent and casts the
        // result to this type. attachToParent decides whether the root is added to parent.
        return (ForgotUserOneBinding) ViewDataBinding.inflateInternal(inflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.fragment_forgot_user_one, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
