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

/**
 * Abstract binding for fragment_edit_profile. A concrete subclass must implement the three
 * variable setters and the binding pass.
 */
public abstract class EditProfileBinding
        extends ViewDataBinding {
    public final EditText addressInput;
    public final TextInputLayout addressLayout;
    public final ImageView avatarImage;
    public final LinearLayout buttonContainer;
    public final Spinner categorySpinner;
    public final EditText cityInput;
    public final Spinner countrySpinner;
    public final EditText emailInput;
    public final TextInputLayout emailLayout;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final LinearLayout bottomBar;
    public final EditText notesInput;
    public final LinearLayout footerContainer;
    public final LinearLayout formContainer;
    public final EditText lastNameInput;
    public final TextView dobLabel;
    public final EditText nameInput;
    public final TextInputLayout phoneLayout;
    public final EditText phoneInput;
    public final TextView errorText;
    public final TextView labelText;
    public final TextView hintText;
    public final ProgressBar progressBar;
    public final EditText zipInput;
    public final LinearLayout progressContainer;
    public final Button saveButton;
    public final Spinner stateSpinner;
    public final TextView subtitleText;
    public final TextView titleText;
    protected EditProfileFragment.ProfileActionHandler clickHandler;
    protected Resource resource;
    protected EditProfileViewModel viewModel;
    /**
     * The parameters are in a different order from the field declarations. Callers pass the views
     * by position, so they must follow this parameter order. Each final field is assigned only
     * here.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText addressInput,
                                 EditText cityInput, EditText confirmInput, Spinner countrySpinner, TextView dobLabel,
                                 Spinner categorySpinner, EditText emailInput, TextInputLayout emailLayout,
                                 EditText phoneInput, TextInputLayout phoneLayout, TextInputLayout addressLayout,
                                 TextView errorText, Spinner stateSpinner, ImageView avatarImage,
                                 EditText lastNameInput, LinearLayout bottomBar, LinearLayout buttonContainer,
                                 LinearLayout footerContainer, LinearLayout formContainer, EditText nameInput,
                                 EditText notesInput, ProgressBar progressBar, Button saveButton,
                                 EditText passwordInput, TextView hintText, TextView labelText, TextView subtitleText,
                                 LinearLayout progressContainer, TextView titleText, EditText zipInput) {
        // The binding component, root view and count of observed local fields go to the base class
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.confirmInput = confirmInput;
        this.countrySpinner = countrySpinner;
        this.dobLabel = dobLabel;
        this.categorySpinner = categorySpinner;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.errorText = errorText;
        this.stateSpinner = stateSpinner;
        this.avatarImage = avatarImage;
        this.lastNameInput = lastNameInput;
        this.bottomBar = bottomBar;
        this.buttonContainer = buttonContainer;
        this.footerContainer = footerContainer;
        this.formContainer = formContainer;
        this.nameInput = nameInput;
        this.notesInput = notesInput;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.passwordInput = passwordInput;
        this.hintText = hintText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.progressContainer = progressContainer;
        this.titleText = titleText;
        this.zipInput = zipInput;

    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true, the inflated layout is
     * added to root.
     */
    public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own binding component instead of the default one.
     */
    @Deprecated
    public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot, Object component) {
        // The cast holds only while fragment_edit_profile inflates to an EditProfileBinding;
        // otherwise it throws ClassCastException.
        return (EditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_profile, root,
                attachToRoot, component);
    }

    /**
     * Supplies the handler that the layout's click expressions use.
     */
    public abstract void setClickHandler(EditProfileFragment.ProfileActionHandler clickHandler);

    /**
     * Supplies the Resource that the layout expressions read.
     */
    public abstract void setResource(Resource resource);

    /**
     * Supplies the view model that the form fields bind to.
     */
    public abstract void setViewModel(EditProfileViewModel viewModel);
}
