/*
 * Data-binding base class for the fragment_resend_code layout. It exposes the layout's views as
 * public final fields and holds two binding variables, mResource and mPresenter. A concrete
 * subclass sets them through the abstract setters. Both inflate forms reach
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.forgot_password.resend_code.ResendCodeViewModel;

public abstract class ResendCodeBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final TextView messageText;

    public final ScrollView scrollView;

    public final Button submitButton;

    /**
     * Binding variable for the current Resource, stored by setResource in the concrete subclass.
     */
    protected Resource mResource;

    public final EditText codeInput;

    public final TextInputLayout codeLayout;

    public final EditText phoneInput;

    public final TextInputLayout phoneLayout;

    /**
     * Binding variable of type ResendCodeViewModel, stored by setPresenter in the concrete
     * subclass.
     */
    protected ResendCodeViewModel mPresenter;

    public final ProgressBar progressBar;

    /**
     * _localFieldCount goes to ViewDataBinding for tracking observable fields, and each view
     * argument is stored unchanged as the field of the same name.
     */
    protected ResendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout, TextView messageText, ScrollView scrollView, Button submitButton,
        EditText codeInput, TextInputLayout codeLayout, EditText phoneInput,
        TextInputLayout phoneLayout, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.progressBar = progressBar;
    }

    public abstract void setResource(Resource resource);

    public abstract void setPresenter(ResendCodeViewModel presenter);

    /**
     * When attachToParent is false, parent only supplies layout parameters, and the returned root
     * is not added to it.
     */
    public static ResendCodeBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument form, passing the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates fragment_resend_code and returns the binding created for it. The
     * cast relies on that binding being a ResendCodeBinding.
     */
    @Deprecated
    public static ResendCodeBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        return (ResendCodeBinding) ViewDataBinding.inflateInternal(inflater,
            com.cynovia.loyaltyapp.mauritius.R.layout.fragment_resend_code, parent, attachToParent,
            dataBindingComponent);
    }
}
