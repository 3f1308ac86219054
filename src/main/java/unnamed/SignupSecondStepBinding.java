/*
 * An abstract data binding for the second signup step layout. It exposes every view of that layout
 * as a public field, holds the bound SignupViewModel and Resource, and inflates the layout into a
 * concrete binding. Setting the view model and the resource is left to that concrete binding
 * through the two abstract setters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen.SignupViewModel;

public abstract class SignupSecondStepBinding extends ViewDataBinding {
    protected Resource resource;
    protected SignupViewModel viewModel;
    public final AppCompatCheckBox termsCheckBox;
    public final EditText cityEditText;
    public final EditText passwordEditText;
    public final EditText lastNameEditText;
    public final EditText dobEditText;
    public final EditText otpEditText;
    public final EditText firstNameEditText;
    public final EditText editText7;
    public final EditText emailEditText;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final ConstraintLayout constraintLayout;
    public final TextInputLayout inputLayout1;
    public final TextInputLayout inputLayout2;
    public final TextInputLayout inputLayout3;
    public final TextInputLayout inputLayout4;
    public final TextInputLayout inputLayout5;
    public final TextInputLayout inputLayout6;
    public final TextInputLayout inputLayout7;
    public final TextInputLayout inputLayout8;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final Spinner genderSpinner;
    public final TextView textView1;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView titleText;
    public final TextView tncTextView;
    public final TextView textView15;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView passwordErrorView;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final Button button;
    public final View view1;
    public final View view2;

    /**
     * Parameters follow the layout's view order, not the field names. The 4th argument editText
     * goes to cityEditText, the 11th argument view2 goes to field view1, and the 29th argument view3
     * goes to field view2. Input layouts, text views and edit texts are interleaved, so reordering
     * any argument would assign views to the wrong fields.
     */
    protected SignupSecondStepBinding(final Object o, final View view, final int n, final EditText editText, final TextInputLayout textInputLayout, final ConstraintLayout constraintLayout, final TextView textView, final TextView textView2, final Button button, final TextInputLayout textInputLayout2, final View view2, final TextInputLayout textInputLayout3, final TextView textView3, final TextView textView4, final TextView textView5, final TextView textView6, final TextView textView7, final TextView textView8, final TextView textView9, final EditText editText2, final EditText editText3, final EditText editText4, final EditText editText5, final EditText editText6, final EditText editText7, final EditText editText8, final TextInputLayout textInputLayout4, final Spinner spinner, final View view3, final Guideline guideline1, final Guideline guideline2, final TextInputLayout textInputLayout5, final TextView textView10, final TextInputLayout textInputLayout6, final TextInputLayout textInputLayout7, final TextView textView11, final TextInputLayout textInputLayout8, final ProgressBar progressBar, final ScrollView scrollView, final TextView textView12, final TextView textView13, final AppCompatCheckBox checkBox, final LinearLayout linearLayout, final TextView textView14, final TextView textView15) {
        // o is the binding component, view is the layout root, and n is the count of observed
        // fields, as the ViewDataBinding constructor expects.
        super(o, view, n);
        this.cityEditText = editText;
        // Input layout arguments keep their numbers: each inputLayoutN field gets the Nth input
        // layout argument, with textInputLayout as the first.
        this.inputLayout1 = textInputLayout;
        this.constraintLayout = constraintLayout;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.button = button;
        this.inputLayout2 = textInputLayout2;
        this.view1 = view2;
        this.inputLayout3 = textInputLayout3;
        this.textView3 = textView3;
        this.textView4 = textView4;
        // The fifth text view argument goes to passwordErrorView, so no textView5 field exists.
        this.passwordErrorView = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        // The seven edit text arguments after textView9 go, in order, to passwordEditText,
        // lastNameEditText, dobEditText, otpEditText, firstNameEditText, editText7 and
        // emailEditText.
        this.passwordEditText = editText2;
        this.lastNameEditText = editText3;
        this.dobEditText = editText4;
        this.otpEditText = editText5;
        this.firstNameEditText = editText6;
        this.editText7 = editText7;
        this.emailEditText = editText8;
        this.inputLayout4 = textInputLayout4;
        this.genderSpinner = spinner;
        this.view2 = view3;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.inputLayout5 = textInputLayout5;
        this.textView10 = textView10;
        this.inputLayout6 = textInputLayout6;
        this.inputLayout7 = textInputLayout7;
        this.textView11 = textView11;
        this.inputLayout8 = textInputLayout8;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.textView12 = textView12;
        // Argument textView13 becomes titleText and textView14 becomes tncTextView, so those two
        // numbers have no fields.
        this.titleText = textView13;
        this.termsCheckBox = checkBox;
        this.linearLayout = linearLayout;
        this.tncTextView = textView14;
        this.textView15 = textView15;
    }

    public static SignupSecondStepBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Uses the process-wide default binding component, the same as calling the deprecated
        // overload with it.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignupSecondStepBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // Inflates the second signup step layout and returns its binding; with the boolean true,
        // the new view is attached to viewGroup.
        return (SignupSecondStepBinding)ViewDataBinding.inflateInternal(layoutInflater, com.cynovia.loyaltyapp.mauritius.R.layout.fragment_signup_second_step, viewGroup, b, o);
    }

    public abstract void setViewModel(final SignupViewModel p0);

    public abstract void setResource(final Resource p0);
}
