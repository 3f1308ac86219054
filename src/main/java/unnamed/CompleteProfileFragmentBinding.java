/*
 * Abstract data-binding base for the complete-profile form layout. It holds a final reference to
 * each view in the form and two bindable variables, a Resource and a CompleteProfileViewModel,
 * which concrete subclasses store through the two abstract bind methods. The constructor receives
 * the views from a subclass in a fixed order. Callers get an instance through the static inflate
 * methods, which inflate R.layout.fragment_complete_profile with ViewDataBinding.inflateInternal
 * and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.completeprofile.CompleteProfileViewModel;

/**
 * Holds view references and bound variables only; no value is set or read from the views here.
 */
public abstract class CompleteProfileFragmentBinding extends ViewDataBinding {
    /**
     * Protected so that a subclass's bindResource and bindViewModel can keep the value they were
     * given.
     */
    protected Resource resource;
    protected CompleteProfileViewModel viewModel;
    /**
     * Each view field is final and assigned exactly once in the constructor, so a binding never
     * points at a different view after it is built.
     */
    public final Spinner countrySpinner;
    public final ConstraintLayout formLayout;
    public final Button submitButton;
    public final TextInputLayout firstNameLayout;
    public final View firstDivider;
    public final TextInputLayout lastNameLayout;
    public final TextView firstNameLabel;
    public final TextView lastNameLabel;
    public final TextView emailLabel;
    public final TextView phoneLabel;
    public final TextView addressLabel;
    public final TextView cityLabel;
    public final TextView postcodeLabel;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final TextInputLayout emailLayout;
    public final Spinner stateSpinner;
    public final View secondDivider;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final TextInputLayout phoneLayout;
    public final Spinner citySpinner;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final View addressDivider;
    public final View cityDivider;
    public final TextView helpText;
    public final TextView footerText;
    public final View footerDivider;

    /**
     * Subclasses implement these to store the variable and apply it to the views; nothing in this
     * class calls them.
     */
    public abstract void bindResource(Resource resource);
    public abstract void bindViewModel(CompleteProfileViewModel completeProfileViewModel);

    /**
     * Arguments are matched to fields by position only. There are three Spinners, four EditTexts,
     * four TextInputLayouts and nine TextViews, so swapping two arguments of the same type still
     * compiles but wires the wrong view. For example, the third Spinner (spinner3) becomes
     * citySpinner, while spinner2 becomes stateSpinner.
     */
    protected CompleteProfileFragmentBinding(Object obj, View view, int i, Spinner spinner, ConstraintLayout constraintLayout, Button button,
                                          TextInputLayout textInputLayout, View view2,
                                          TextInputLayout textInputLayout2,
                                          TextView textView, TextView textView2,
                                          TextView textView3, TextView textView4,
                                          TextView textView5, TextView textView6,
                                          TextView textView7, EditText editText,
                                          EditText editText2, EditText editText3,
                                          EditText editText4, TextInputLayout textInputLayout3,
                                          Spinner spinner2, View view3,
                                          Guideline guideline, Guideline guideline2,
                                          TextInputLayout textInputLayout4, Spinner spinner3,
                                          ProgressBar progressBar, ScrollView scrollView,
                                          View view4, View view5,
                                          TextView textView8, TextView textView9,
                                          View view6) {
        // ViewDataBinding's constructor takes the binding component, the root view and the count
        // of observable local fields, in that order.
        super(obj, view, i);
        this.countrySpinner = spinner;
        this.formLayout = constraintLayout;
        this.submitButton = button;
        this.firstNameLayout = textInputLayout;
        this.firstDivider = view2;
        this.lastNameLayout = textInputLayout2;
        this.firstNameLabel = textView;
        this.lastNameLabel = textView2;
        this.emailLabel = textView3;
        this.phoneLabel = textView4;
        this.addressLabel = textView5;
        this.cityLabel = textView6;
        this.postcodeLabel = textView7;
        this.firstNameInput = editText;
        this.lastNameInput = editText2;
        this.emailInput = editText3;
        this.phoneInput = editText4;
        this.emailLayout = textInputLayout3;
        this.stateSpinner = spinner2;
        this.secondDivider = view3;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.phoneLayout = textInputLayout4;
        this.citySpinner = spinner3;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.addressDivider = view4;
        this.cityDivider = view5;
        this.helpText = textView8;
        this.footerText = textView9;
        this.footerDivider = view6;
    }

    /**
     * Uses the process-wide default binding component. z is the attach-to-parent flag passed
     * straight through to inflateInternal.
     */
    public static CompleteProfileFragmentBinding inflateFragment(LayoutInflater inflater, ViewGroup parent, boolean z) {
        return inflateFragmentWithComponent(inflater, parent, z, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Variant that lets the caller choose the binding component instead of using the default.
     */
    @Deprecated
    public static CompleteProfileFragmentBinding inflateFragmentWithComponent(LayoutInflater inflater, ViewGroup parent, boolean z, Object comp) {
        // The cast only succeeds when the data-binding mapper returns a subclass of this type for
        // this layout id.
        return (CompleteProfileFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_complete_profile, parent, z, comp);
    }

}
