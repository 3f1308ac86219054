/*
 * Declares every view of the add-vehicle layout as a public final reference, filled once by the
 * constructor, together with the bound AddVehicleViewModel and an editable flag. inflate goes
 * through DataBindingUtil with the layout id, which returns the subclass that implements the
 * abstract setters. Most form rows come as an input or spinner, a container or TextInputLayout,
 * and a TextView for that row's error, and the screen shows or clears each row's message through
 * these references.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding of fragment_add_vehicle_info (AddVehicleInfoFragment): the add-vehicle form bound to
 * AddVehicleViewModel and its form, with the model shown as a list (spinner) or as free text
 * (showModelInput).
 */
public abstract class VehicleFormBindingBase extends ViewDataBinding {
    /**
     * Every field is final and assigned only in the constructor, so each reference stays the same
     * for the binding's whole life.
     */
    public final TextView addVehicleInfoHeader;
    public final TextView mileageErrorText;
    /**
     * brandSp and engineTypeSp are typed as plain View, so Spinner methods need a cast. The typed
     * pickers are vehicleBrandSpinner and engineTypeSpinner.
     */
    public final View brandSp;
    /**
     * A TextInputLayout, so its error can be shown with setError, while rows whose error field is
     * a TextView need their text and visibility set by hand.
     */
    public final TextInputLayout currentMileageLayout;
    public final EditText currentMileageInput;
    /**
     * Error text for the current mileage only. mileageErrorText above is a separate TextView.
     */
    public final TextView currentMileageErrorText;
    public final TextView engineTypeAdd;
    public final TextView engineTypeErrorText;
    public final View engineTypeSp;
    public final TextInputLayout estimatedMileageLayout;
    public final EditText estimatedMileageInput;
    /**
     * Guidelines only give other views a position to constrain against; they draw nothing
     * themselves.
     */
    public final Guideline glend;
    public final Guideline glstart;
    public final ImageView secondActionButton;
    public final ImageView thirdActionButton;
    public final TextView oilChangeErrorText;
    public final LinearLayout oilChangeDateLayout;
    public final EditText engineTypeInput;
    public final LinearLayout stationLayout;
    /**
     * Like any RecyclerView, it shows no items until it has both an adapter and a layout manager,
     * given either in the layout or in code.
     */
    public final RecyclerView lubricantRecyclerView;
    public final TextView lubricantInput;
    public final TextView lubricantAdd;
    public final TextView lubricantErrorText;
    public final TextView mandatoryText;
    public final TextView modelNameLayout;
    /**
     * The free-text way of entering the model, with modelEditText inside. modelSpinner is the list
     * alternative, and modelNameErrorText reports errors for whichever one is in use.
     */
    public final TextInputLayout modelInputLayout;
    public final EditText modelEditText;
    public final TextView modelNameErrorText;
    /**
     * The model error sits in its own ConstraintLayout, so the whole block can be hidden or shown
     * at once.
     */
    public final ConstraintLayout modelNameErrorLayout;
    /**
     * Calling setSelection on a Spinner can fire its item-selected listener, so code that sets a
     * stored value should allow for that callback.
     */
    public final Spinner modelSpinner;
    public final View readOnlyOverlay;
    public final View modelDetailsLayout;
    /**
     * A TextInputLayout for messages that belong to no single row.
     */
    public final TextInputLayout generalErrorLayout;
    public final ProgressBar progressBar;
    public final TextView vehicleYearErrorText;
    public final TextInputLayout vehicleYearLayout;
    public final EditText vehicleYearInput;
    public final Button sixthActionButton;
    public final View lubricantSection;
    public final Spinner engineTypeSpinner;
    public final Spinner spinnerLubricantAdd;
    /**
     * The spinnerShadow views are plain Views that sit with the brand, engine-type and
     * oil-change-place spinners.
     */
    public final View spinnerShadowEngineType;
    public final View lubricantLayout;
    public final View spinnerShadowVehicleBrand;
    public final View spinnerShadowWhereLastOilChangeDone;
    public final Spinner vehicleBrandSpinner;
    public final Spinner spinnerWhereLastOilChangeDoneAdd;
    public final ImageView upload;
    public final TextInputLayout vehiclePlateLayout;
    public final EditText vehiclePlateInput;
    public final TextView brandNameText;
    public final TextView vehicleBrandAdd;
    public final TextView vehicleBrandErrorText;
    public final LinearLayout vehicleBrandLayout;
    public final TextInputLayout vehicleBrandErrorLayout;
    public final TextInputLayout oilChangeErrorLayout;
    /**
     * Holds the last-oil-change date as text, with oilChangeErrorLayout and oilChangeErrorText for
     * its messages.
     */
    public final EditText oilChangeDateInput;
    public final TextView stationNameText;

    /**
     * Null until setViewModel runs. Data-binding expressions treat a null variable without
     * throwing, so views built before then just show defaults.
     */
    protected AddVehicleViewModel mViewModel;
    /**
     * A Java boolean field, so it is false until assigned.
     */
    protected boolean mEditable;

    /**
     * Parameters must come in exactly the order the subclass's super call passes them. Many share
     * the type TextView, View or EditText, so swapping two of them still compiles but wires the
     * wrong view to a field.
     */
    protected VehicleFormBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView addVehicleInfoHeader,
            TextView mileageErrorText,
            View brandSp,
            TextInputLayout currentMileageLayout,
            EditText currentMileageInput,
            TextView currentMileageErrorText,
            TextView engineTypeAdd,
            TextView engineTypeErrorText,
            View engineTypeSp,
            TextInputLayout estimatedMileageLayout,
            EditText estimatedMileageInput,
            Guideline glend,
            Guideline glstart,
            ImageView secondActionButton,
            ImageView thirdActionButton,
            TextView oilChangeErrorText,
            LinearLayout oilChangeDateLayout,
            EditText engineTypeInput,
            LinearLayout stationLayout,
            RecyclerView lubricantRecyclerView,
            TextView lubricantInput,
            TextView lubricantAdd,
            TextView lubricantErrorText,
            TextView mandatoryText,
            TextView modelNameLayout,
            TextInputLayout modelInputLayout,
            EditText modelEditText,
            TextView modelNameErrorText,
            ConstraintLayout modelNameErrorLayout,
            Spinner modelSpinner,
            View readOnlyOverlay,
            View modelDetailsLayout,
            TextInputLayout generalErrorLayout,
            ProgressBar progressBar,
            TextView vehicleYearErrorText,
            TextInputLayout vehicleYearLayout,
            EditText vehicleYearInput,
            Button sixthActionButton,
            View lubricantSection,
            Spinner engineTypeSpinner,
            Spinner spinnerLubricantAdd,
            View spinnerShadowEngineType,
            View lubricantLayout,
            View spinnerShadowVehicleBrand,
            View spinnerShadowWhereLastOilChangeDone,
            Spinner vehicleBrandSpinner,
            Spinner spinnerWhereLastOilChangeDoneAdd,
            ImageView upload,
            TextInputLayout vehiclePlateLayout,
            EditText vehiclePlateInput,
            TextView brandNameText,
            TextView vehicleBrandAdd,
            TextView vehicleBrandErrorText,
            LinearLayout vehicleBrandLayout,
            TextInputLayout vehicleBrandErrorLayout,
            TextInputLayout oilChangeErrorLayout,
            EditText oilChangeDateInput,
            TextView stationNameText) {
        // localFieldCount is handed to ViewDataBinding unchanged and sets how many observed fields
        // it tracks.
        super(bindingComponent, root, localFieldCount);
        this.addVehicleInfoHeader = addVehicleInfoHeader;
        this.mileageErrorText = mileageErrorText;
        this.brandSp = brandSp;
        this.currentMileageLayout = currentMileageLayout;
        this.currentMileageInput = currentMileageInput;
        this.currentMileageErrorText = currentMileageErrorText;
        this.engineTypeAdd = engineTypeAdd;
        this.engineTypeErrorText = engineTypeErrorText;
        this.engineTypeSp = engineTypeSp;
        this.estimatedMileageLayout = estimatedMileageLayout;
        this.estimatedMileageInput = estimatedMileageInput;
        this.glend = glend;
        this.glstart = glstart;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.oilChangeErrorText = oilChangeErrorText;
        this.oilChangeDateLayout = oilChangeDateLayout;
        this.engineTypeInput = engineTypeInput;
        this.stationLayout = stationLayout;
        this.lubricantRecyclerView = lubricantRecyclerView;
        this.lubricantInput = lubricantInput;
        this.lubricantAdd = lubricantAdd;
        this.lubricantErrorText = lubricantErrorText;
        this.mandatoryText = mandatoryText;
        this.modelNameLayout = modelNameLayout;
        this.modelInputLayout = modelInputLayout;
        this.modelEditText = modelEditText;
        this.modelNameErrorText = modelNameErrorText;
        this.modelNameErrorLayout = modelNameErrorLayout;
        this.modelSpinner = modelSpinner;
        this.readOnlyOverlay = readOnlyOverlay;
        this.modelDetailsLayout = modelDetailsLayout;
        this.generalErrorLayout = generalErrorLayout;
        this.progressBar = progressBar;
        this.vehicleYearErrorText = vehicleYearErrorText;
        this.vehicleYearLayout = vehicleYearLayout;
        this.vehicleYearInput = vehicleYearInput;
        this.sixthActionButton = sixthActionButton;
        this.lubricantSection = lubricantSection;
        this.engineTypeSpinner = engineTypeSpinner;
        this.spinnerLubricantAdd = spinnerLubricantAdd;
        this.spinnerShadowEngineType = spinnerShadowEngineType;
        this.lubricantLayout = lubricantLayout;
        this.spinnerShadowVehicleBrand = spinnerShadowVehicleBrand;
        this.spinnerShadowWhereLastOilChangeDone = spinnerShadowWhereLastOilChangeDone;
        this.vehicleBrandSpinner = vehicleBrandSpinner;
        this.spinnerWhereLastOilChangeDoneAdd = spinnerWhereLastOilChangeDoneAdd;
        this.upload = upload;
        this.vehiclePlateLayout = vehiclePlateLayout;
        this.vehiclePlateInput = vehiclePlateInput;
        this.brandNameText = brandNameText;
        this.vehicleBrandAdd = vehicleBrandAdd;
        this.vehicleBrandErrorText = vehicleBrandErrorText;
        this.vehicleBrandLayout = vehicleBrandLayout;
        this.vehicleBrandErrorLayout = vehicleBrandErrorLayout;
        this.oilChangeErrorLayout = oilChangeErrorLayout;
        this.oilChangeDateInput = oilChangeDateInput;
        this.stationNameText = stationNameText;
    }

    public abstract void setViewModel(AddVehicleViewModel viewModel);

    public abstract void setShowModelInput(boolean showModelInput);

    public static VehicleFormBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the layout id lets DataBindingUtil choose the generated class. With attachToRoot
        // true the view is added to root; with false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_vehicle_info, root, attachToRoot);
    }
}
