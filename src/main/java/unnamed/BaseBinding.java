/*
 * Abstract data-binding holder for the OTP dialog's views. The constructor receives every view of
 * the inflated layout and keeps it as a public final field, and a concrete subclass implements the
 * three setters that pass the view model, the request resource and the error code into the
 * layout's expressions.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * Binding of dialog_verify_otp, the change-mobile OTP dialog: four one-digit fields, the text
 * naming the number the code went to, resend, an error line and a progress bar. Its variables
 * are the change-mobile view model, the request's resource and the error's string resource.
 */
public abstract class BaseBinding extends ViewDataBinding {

    public final EditText hiddenInput;
    public final LinearLayout otpLayout;
    public final TextView heading;
    public final EditText otpDigit1;
    public final EditText otpDigit2;
    public final EditText otpDigit3;
    public final EditText otpDigit4;
    public final TextView errorText;
    public final ProgressBar progressBar;
    public final TextView sentCodeText;
    public final TextView resendButton;

    protected ChangeMobileViewModel viewModel;
    protected Resource resource;
    /**
     * Boxed, so unlike an int it can hold null.
     */
    protected Integer errorCode;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount, EditText hiddenInput,
                          LinearLayout otpLayout, TextView heading, EditText otpDigit1, EditText otpDigit2,
                          EditText otpDigit3, EditText otpDigit4, TextView errorText, ProgressBar progressBar,
                          TextView sentCodeText, TextView resendButton) {
        // localFieldCount tells ViewDataBinding how many observable fields it watches for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.hiddenInput = hiddenInput;
        this.otpLayout = otpLayout;
        this.heading = heading;
        this.otpDigit1 = otpDigit1;
        this.otpDigit2 = otpDigit2;
        this.otpDigit3 = otpDigit3;
        this.otpDigit4 = otpDigit4;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.sentCodeText = sentCodeText;
        this.resendButton = resendButton;
    }

    /**
     * Only the view model has a getter here; the resource and error code can only be written,
     * through their setters.
     */
    public ChangeMobileViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ChangeMobileViewModel viewModel);

    public abstract void setResource(Resource resource);

    public abstract void setError(Integer errorCode);
}
