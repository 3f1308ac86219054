/*
 * Declares the data-binding class for the forgot-password fragment layout. It holds final
 * references to that layout's views, all passed in through the constructor, and leaves the
 * view-model and resource variables to a subclass through abstract setters. inflate builds the
 * binding from the layout with the default binding component; the cast holds only if that layout's
 * binding implementation extends this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.forgot_password.ForgotPasswordViewModel;

/**
 * Binding of fragment_forgot_password; ForgotPasswordBindingImpl fills it.
 */
public abstract class ForgotPasswordBinding extends ViewDataBinding {
    public final EditText mobileNumberText;
    public final LinearLayout emailLoginForm;
    public final ScrollView loginForm;
    public final LinearLayout mobileNumberField;
    public final EditText mobileNumberInput;
    public final Button submitButton;
    public final ProgressBar progressBar;
    /**
     * Both bound variables start null until a subclass assigns them.
     */
    protected ForgotPasswordViewModel viewModel;
    protected Resource resource;

    /**
     * Passes the component, root view and count of observed local fields to ViewDataBinding, then
     * stores each view reference as given, with no null checks.
     */
    protected ForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount,
                                    EditText mobileNumberText, LinearLayout emailLoginForm, ScrollView loginForm,
                                    LinearLayout mobileNumberField, EditText mobileNumberInput, Button submitButton,
                                    ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.mobileNumberText = mobileNumberText;
        this.emailLoginForm = emailLoginForm;
        this.loginForm = loginForm;
        this.mobileNumberField = mobileNumberField;
        this.mobileNumberInput = mobileNumberInput;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);

    public abstract void setResource(Resource resource);

    /**
     * With attachToParent true the inflated root is added to parent; with false, parent only
     * supplies layout parameters and may be null.
     */
    public static ForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ForgotPasswordBinding) ViewDataBinding.inflateInternal(inflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.fragment_forgot_password, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
