/*
 * Abstract data-binding class for the layout fragment_forgot_user_two. It holds direct references
 * to the layout's views: the four single-digit code fields, the title, description, submit button,
 * progress bar and scroll containers. It also carries two bindable variables, the
 * ForgotUserViewModel and a Resource. inflate builds the concrete binding through the data-binding
 * runtime, and that subclass supplies the bodies of the abstract setters.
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

import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * Binding of fragment_forgot_user_two (the four code digits); LoginFormBinding fills it.
 */
public abstract class ForgotUserTwoBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final LinearLayout emailLoginForm;
    public final Button submitButton;
    public final TextView titleText;
    public final ScrollView loginForm;
    public final EditText otpDigitOne;
    public final EditText otpDigitTwo;
    public final EditText otpDigitThree;
    public final EditText otpDigitFour;
    public final ProgressBar progressBar;
    public final LinearLayout scrollableContent;
    /**
     * Layout variable set through setViewModel; it is null until then.
     */
    protected ForgotUserViewModel viewModel;
    /**
     * Raw Resource layout variable, set through setResource.
     */
    protected Resource resource;

    protected ForgotUserTwoBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionText,
                                   LinearLayout emailLoginForm, Button submitButton, TextView titleText,
                                   ScrollView loginForm, EditText otpDigitOne, EditText otpDigitTwo,
                                   EditText otpDigitThree, EditText otpDigitFour, ProgressBar progressBar,
                                   LinearLayout scrollableContent) {
        // localFieldCount tells the base class how many observable fields the layout tracks.
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.emailLoginForm = emailLoginForm;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.loginForm = loginForm;
        this.otpDigitOne = otpDigitOne;
        this.otpDigitTwo = otpDigitTwo;
        this.otpDigitThree = otpDigitThree;
        this.otpDigitFour = otpDigitFour;
        this.progressBar = progressBar;
        this.scrollableContent = scrollableContent;
    }

    public abstract void setViewModel(ForgotUserViewModel viewModel);

    public abstract void setResource(Resource resource);

    public static ForgotUserTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal returns a plain ViewDataBinding; the cast holds because the binding
        // registered for this layout extends this class.
        return (ForgotUserTwoBinding) ViewDataBinding.inflateInternal(inflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.fragment_forgot_user_two, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
