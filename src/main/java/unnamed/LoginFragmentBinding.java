/*
 * Abstract data-binding class for the login screen layout: it holds the layout's views as final
 * fields. Its inflate methods build the concrete binding through ViewDataBinding, while the two
 * binding variables are set through abstract setters that a concrete subclass implements.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {

    public final View view1;

    public final RelativeLayout relativeLayout;

    /**
     * signInButton is a TextView, not a Button; loginButton is the Button field.
     */
    public final TextView signInButton;

    public final TextInputLayout inputLayout1;

    public final TextView textView2;

    public final EditText usernameField;

    public final LinearLayout linearLayout;

    public final Button loginButton;

    public final TextView helpText;

    public final TextView contactText;

    public final ScrollView scrollView;

    public final EditText passwordField;

    public final TextInputLayout passwordLayout;

    /**
     * The ProgressBar from the layout is kept as a field so callers can reach it without
     * findViewById.
     */
    public final ProgressBar loadingProgress;

    public final AppCompatCheckBox rememberMeCheckBox;

    /**
     * Binding variables held for the layout; each is null until assigned.
     */
    protected Resource resource;

    protected LoginViewModel viewModel;

    /**
     * The view arguments are stored in the order given, so a caller must pass each view in the
     * position of its field; the first three go to ViewDataBinding.
     */
    protected LoginFragmentBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            View view1,
            RelativeLayout relativeLayout,
            TextView signInButton,
            TextInputLayout inputLayout1,
            TextView textView2,
            EditText usernameField,
            LinearLayout linearLayout,
            Button loginButton,
            TextView helpText,
            TextView contactText,
            ScrollView scrollView,
            EditText passwordField,
            TextInputLayout passwordLayout,
            ProgressBar loadingProgress,
            AppCompatCheckBox rememberMeCheckBox) {
        super(bindingComponent, root, localFieldCount);
        this.view1 = view1;
        this.relativeLayout = relativeLayout;
        this.signInButton = signInButton;
        this.inputLayout1 = inputLayout1;
        this.textView2 = textView2;
        this.usernameField = usernameField;
        this.linearLayout = linearLayout;
        this.loginButton = loginButton;
        this.helpText = helpText;
        this.contactText = contactText;
        this.scrollView = scrollView;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.loadingProgress = loadingProgress;
        this.rememberMeCheckBox = rememberMeCheckBox;
    }

    /**
     * Uses the default binding component from DataBindingUtil and otherwise behaves as the
     * four-argument form.
     */
    public static LoginFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates fragment_login into the parent, attaching it only when
        // attachToParent is true, and the result is cast to this type.
        return (LoginFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.fragment_login,
                viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Implemented by the concrete binding subclass; this class only declares it.
     */
    public abstract void setResource(Resource resource);

    public abstract void setViewModel(LoginViewModel loginViewModel);
}
