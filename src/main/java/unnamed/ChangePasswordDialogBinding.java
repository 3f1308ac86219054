/*
 * Declares the change-password form's views and its two variables, the view model and the
 * resource. The form has old and new password fields, each with its own error text, a submit
 * button and a progress bar. A subclass supplies the views through the protected constructor and
 * implements both setters.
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

/**
 * Binding of layout_change_password; LayoutChangePasswordBinding fills it.
 */
public abstract class ChangePasswordDialogBinding extends ViewDataBinding {
    public final EditText oldPasswordField;
    public final TextView oldPasswordError;
    public final EditText newPasswordField;
    public final TextView newPasswordError;
    public final Button submitButton;
    public final ProgressBar progressBar;
    protected PasswordChangeViewModel viewModel;
    protected Resource resource;

    /**
     * The views arrive already resolved, in this order, and are only assigned here;
     * localFieldCount is passed straight to ViewDataBinding.
     */
    protected ChangePasswordDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                          EditText oldPasswordField, TextView oldPasswordError,
                                          EditText newPasswordField, TextView newPasswordError,
                                          Button submitButton, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.oldPasswordField = oldPasswordField;
        this.oldPasswordError = oldPasswordError;
        this.newPasswordField = newPasswordField;
        this.newPasswordError = newPasswordError;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }

    /**
     * Both setters are abstract, so the subclass decides how the view model and the resource reach
     * the views.
     */
    public abstract void setViewModel(PasswordChangeViewModel viewModel);

    public abstract void setResource(Resource resource);

    /**
     * The cast holds only if the default data-binding component maps layout_change_password to a
     * subclass of this type; otherwise it throws ClassCastException.
     */
    public static ChangePasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ChangePasswordDialogBinding) ViewDataBinding.inflateInternal(inflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.layout_change_password, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
