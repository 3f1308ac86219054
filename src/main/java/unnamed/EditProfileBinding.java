/*
 * Abstract data-binding holder for the edit-profile layout. It keeps a final reference to each
 * view of that layout and declares three bindable variables: a click handler, a Resource and a
 * view model. A concrete subclass implements the setters for those variables. Callers get an
 * instance through the static inflate methods, which inflate R.layout.fragment_edit_profile
 * through ViewDataBinding.inflateInternal and cast the result. The base binding machinery then
 * hands the views to the subclass, which passes them on through the protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileFragment;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileViewModel;

public abstract class EditProfileBinding
        extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor, so an instance stays tied to
     * the one inflated view tree it was built from.
     */
    public final EditText addressInput;
    public final TextInputLayout addressLayout;
    public final ImageView avatarImage;
    public final LinearLayout formContainer;
    public final Spinner countrySpinner;
    public final EditText lastNameInput;
    public final Spinner genderSpinner;
    public final EditText emailEdit;
    public final TextInputLayout firstNameLayout;
    public final EditText confirmInput;
    public final EditText emailInput;
    public final LinearLayout progressContainer;
    public final EditText postalCodeEdit;
    public final LinearLayout buttonContainer;
    public final LinearLayout rootLayout;
    public final EditText cityInput;
    public final TextView dobLabel;
    public final EditText zipInput;
    public final TextInputLayout cityLayout;
    public final EditText firstNameInput;
    public final TextView titleText;
    public final TextView headingText;
    public final TextView errorText;
    public final ProgressBar progressBar;
    public final EditText notesInput;
    public final LinearLayout bottomBar;
    public final Button saveButton;
    public final Spinner stateSpinner;
    public final TextView hintText;
    public final TextView labelText;
    /**
     * These bindable variables are null at construction, and this class never assigns them; only
     * subclass code can give them values, so any binding expression reading them sees null until
     * then.
     */
    protected EditProfileFragment.ProfileActionHandler clickHandler;
    protected Resource resource;
    protected EditProfileViewModel viewModel;
    /**
     * Views arrive positionally in this signature's order, which is not the field declaration
     * order. Several parameters share a type, such as the many EditTexts, so a subclass that swaps
     * two of them would still compile but would bind the wrong widget to a field. The first three
     * arguments go unchanged to ViewDataBinding.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText addressInput,
                                 EditText lastNameInput, EditText emailInput, Spinner genderSpinner, TextView dobLabel,
                                 Spinner countrySpinner, EditText emailEdit, TextInputLayout firstNameLayout,
                                 EditText firstNameInput, TextInputLayout cityLayout, TextInputLayout addressLayout,
                                 TextView titleText, Spinner stateSpinner, ImageView avatarImage,
                                 EditText cityInput, LinearLayout progressContainer, LinearLayout formContainer,
                                 LinearLayout buttonContainer, LinearLayout rootLayout, EditText zipInput,
                                 EditText postalCodeEdit, ProgressBar progressBar, Button saveButton,
                                 EditText confirmInput, TextView errorText, TextView headingText, TextView hintText,
                                 LinearLayout bottomBar, TextView labelText, EditText notesInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressInput = addressInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.genderSpinner = genderSpinner;
        this.dobLabel = dobLabel;
        this.countrySpinner = countrySpinner;
        this.emailEdit = emailEdit;
        this.firstNameLayout = firstNameLayout;
        this.firstNameInput = firstNameInput;
        this.cityLayout = cityLayout;
        this.addressLayout = addressLayout;
        this.titleText = titleText;
        this.stateSpinner = stateSpinner;
        this.avatarImage = avatarImage;
        this.cityInput = cityInput;
        this.progressContainer = progressContainer;
        this.formContainer = formContainer;
        this.buttonContainer = buttonContainer;
        this.rootLayout = rootLayout;
        this.zipInput = zipInput;
        this.postalCodeEdit = postalCodeEdit;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.confirmInput = confirmInput;
        this.errorText = errorText;
        this.headingText = headingText;
        this.hintText = hintText;
        this.bottomBar = bottomBar;
        this.labelText = labelText;
        this.notesInput = notesInput;

    }

    /**
     * Supplies DataBindingUtil's default component and delegates to the four-argument overload, so
     * both paths inflate the same layout.
     */
    public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the inflated layout yields an EditProfileBinding subclass; if it does not,
     * the call throws ClassCastException at runtime instead of returning null.
     */
    @Deprecated
    public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot, Object component) {
        return (EditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_profile, root,
                attachToRoot, component);
    }

    /**
     * Each setter is abstract, so storing the value and requesting a rebind are left to the
     * concrete subclass.
     */
    public abstract void setClickHandler(EditProfileFragment.ProfileActionHandler clickHandler);

    public abstract void setResource(Resource resource);

    public abstract void setViewModel(EditProfileViewModel viewModel);
}
