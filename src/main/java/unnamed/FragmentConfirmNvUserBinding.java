/*
 * Holds the views of the four-digit code screen; a concrete subclass supplies the two setters and
 * the binding logic. The constructor stores each view in a final field, so the same views stay
 * bound for the binding's whole life. inflate inflates fragment_confirm_user through the data
 * binding library with the default component and casts the result, so the binding class made for
 * that layout must be this type or a subclass. The view model and resource are kept in protected
 * fields for the subclass to read when it binds.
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

/**
 * Binding of fragment_confirm_user (the four code digits); LoginViewModelBinding fills it.
 */
public abstract class FragmentConfirmNvUserBinding extends ViewDataBinding {
    public final LinearLayout emailLoginForm;
    public final Button submitButton;
    public final ScrollView loginForm;
    public final EditText otpDigit1;
    public final EditText otpDigit2;
    public final EditText otpDigit3;
    public final EditText otpDigit4;
    public final ProgressBar progressBar;
    public final LinearLayout scrollableContent;
    public final View toolbarLayout;
    /**
     * Written by the abstract setters; protected so the concrete subclass reads them in its
     * binding code.
     */
    protected OtpViewModel mViewModel;
    protected Resource mResource;

    protected FragmentConfirmNvUserBinding(Object bindingComponent, View root, int localFieldCount,
                                           LinearLayout emailLoginForm, Button submitButton, ScrollView loginForm,
                                           EditText otpDigit1, EditText otpDigit2, EditText otpDigit3,
                                           EditText otpDigit4, ProgressBar progressBar,
                                           LinearLayout scrollableContent, View toolbarLayout) {
        // localFieldCount tells the base how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.emailLoginForm = emailLoginForm;
        this.submitButton = submitButton;
        this.loginForm = loginForm;
        this.otpDigit1 = otpDigit1;
        this.otpDigit2 = otpDigit2;
        this.otpDigit3 = otpDigit3;
        this.otpDigit4 = otpDigit4;
        this.progressBar = progressBar;
        this.scrollableContent = scrollableContent;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(OtpViewModel viewModel);

    public abstract void setResource(Resource resource);

    /**
     * With attachToParent true the inflated root is added to parent; parent may be null only when
     * attachToParent is false.
     */
    public static FragmentConfirmNvUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FragmentConfirmNvUserBinding) ViewDataBinding.inflateInternal(inflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.fragment_confirm_user, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
