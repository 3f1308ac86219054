/*
 * Abstract data-binding holder for the loyalty-details form. The constructor takes each view of
 * the inflated layout and keeps it as a public final field, so screens reach views directly, while
 * layout expressions read the FormViewModel and Resource passed to the abstract setters. The
 * static inflate is the entry point and casts whatever binding the layout resolves to into this
 * type.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * Binding of complete_loyalty_details_fragment: the loyalty card number, the store and customer
 * type choices, the marketing opt-in and the submit button, bound to a FormViewModel.
 */
public abstract class BaseFormBinding extends ViewDataBinding {
    public final TextInputLayout addressInputLayout;
    public final Button submitButton;
    public final EditText cardNumberEditText;
    public final TextInputLayout cardNumberLayout;
    public final Spinner customerTypeSpinner;
    public final TextView addressErrorText;
    public final TextView inputErrorText;
    public final TextView cityErrorText;
    public final TextView memberTypeErrorText;
    public final EditText address2EditText;
    public final EditText address3EditText;
    public final Guideline guidelineLeft16dp;
    public final Guideline guidelineLeft48dp;
    public final Guideline guidelineRight16dp;
    public final Guideline guidelineRight48dp;
    public final AppCompatCheckBox checkBox;
    public final LinearLayout marketingLayout;
    public final TextView headerView;
    public final ScrollView contentLayout;
    public final TextView otpErrorText;
    public final TextInputLayout otpInputLayout;
    public final ProgressBar progressBar;
    public final View customerTypeShadow;
    public final Spinner storeSpinner;
    public final View storeSpinnerShadow;
    public final TextView toolbarHeading;

    /**
     * Both are set only through the abstract setters; they are protected so the concrete binding
     * can read them when it evaluates its expressions.
     */
    protected FormViewModel viewModel;
    protected Resource resource;

    protected BaseFormBinding(Object bindingComponent, View root, int localFieldCount,
                              TextInputLayout addressInputLayout, Button submitButton, EditText cardNumberEditText,
                              TextInputLayout cardNumberLayout, Spinner customerTypeSpinner, TextView addressErrorText,
                              TextView inputErrorText, TextView cityErrorText, TextView memberTypeErrorText,
                              EditText address2EditText, EditText address3EditText, Guideline guidelineLeft16dp,
                              Guideline guidelineLeft48dp, Guideline guidelineRight16dp, Guideline guidelineRight48dp,
                              AppCompatCheckBox checkBox, LinearLayout marketingLayout, TextView headerView,
                              ScrollView contentLayout, TextView otpErrorText, TextInputLayout otpInputLayout,
                              ProgressBar progressBar, View customerTypeShadow, Spinner storeSpinner,
                              View storeSpinnerShadow, TextView toolbarHeading) {
        // localFieldCount sizes the table of observable fields the binding watches.
        super(bindingComponent, root, localFieldCount);
        this.addressInputLayout = addressInputLayout;
        this.submitButton = submitButton;
        this.cardNumberEditText = cardNumberEditText;
        this.cardNumberLayout = cardNumberLayout;
        this.customerTypeSpinner = customerTypeSpinner;
        this.addressErrorText = addressErrorText;
        this.inputErrorText = inputErrorText;
        this.cityErrorText = cityErrorText;
        this.memberTypeErrorText = memberTypeErrorText;
        this.address2EditText = address2EditText;
        this.address3EditText = address3EditText;
        this.guidelineLeft16dp = guidelineLeft16dp;
        this.guidelineLeft48dp = guidelineLeft48dp;
        this.guidelineRight16dp = guidelineRight16dp;
        this.guidelineRight48dp = guidelineRight48dp;
        this.checkBox = checkBox;
        this.marketingLayout = marketingLayout;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.otpErrorText = otpErrorText;
        this.otpInputLayout = otpInputLayout;
        this.progressBar = progressBar;
        this.customerTypeShadow = customerTypeShadow;
        this.storeSpinner = storeSpinner;
        this.storeSpinnerShadow = storeSpinnerShadow;
        this.toolbarHeading = toolbarHeading;
    }

    /**
     * The concrete binding implements this, and the FormViewModel passed in becomes what the
     * layout's expressions read.
     */
    public abstract void setViewModel(FormViewModel viewModel);

    public abstract void setResource(Resource resource);

    public static BaseFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal builds the binding for complete_loyalty_details_fragment with the
        // default binding component, and the cast holds only if that layout's binding class
        // extends BaseFormBinding. With attachToParent false, the root gets the parent's layout
        // params but the caller must add it, as fragments do. With true, it is added to the parent
        // at once.
        return (BaseFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.complete_loyalty_details_fragment,
                parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
