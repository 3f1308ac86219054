/*
 * Abstract data-binding class for a vehicle form layout: it holds the form's views as public final
 * fields. These cover text inputs and their TextInputLayouts, error TextViews, icons, a lubricant
 * list and a spinner with shadow views, and a progress bar. It also holds three binding variables
 * whose getters return the stored field and whose setters a concrete binding subclass implements.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData;

public abstract class VehicleFormBinding extends ViewDataBinding {

    /**
     * Every view field is public and final, assigned once in the constructor and never changed by
     * this class.
     */
    public final TextView titleView;

    public final Button actionButton;

    public final TextView currentMileageError;

    public final EditText currentMileageInput;

    public final EditText annualMileageInput;

    public final EditText lastOilChangeDateInput;

    public final EditText regNoInput;

    public final EditText modelNameInput;

    /**
     * brandNameView is a TextView rather than an EditText, so the class gives no editable text
     * field for the brand.
     */
    public final TextView brandNameView;

    public final EditText engineTypeInput;

    public final TextView annualMileageError;

    public final ImageView modelIcon;

    public final ImageView lubricantIcon;

    public final TextView lastOilChangeDateError;

    public final TextView stationNameView;

    public final LinearLayout oilChangePlaceView;

    public final LinearLayout lastOilChangeView;

    /**
     * lubesRecyclerView and lubricantSpinner are two separate widgets, each with its own shadow
     * View field.
     */
    public final RecyclerView lubesRecyclerView;

    public final View lubesShadow;

    public final TextView lubricantLabel;

    public final TextView lubricantError;

    /**
     * The TextInputLayout fields are distinct objects from the EditText fields above; the class
     * itself does not link any layout to an input.
     */
    public final TextInputLayout currentMileageLayout;

    public final TextInputLayout annualMileageLayout;

    public final TextInputLayout lastOilChangeDateLayout;

    public final TextInputLayout regNoLayout;

    public final TextInputLayout modelNameLayout;

    public final TextInputLayout brandLayout;

    public final TextInputLayout engineTypeLayout;

    public final TextView mandatoryFields;

    public final LinearLayout modelView;

    /**
     * oilChangeStationLayout is declared apart from the other TextInputLayout fields, so its
     * position in the constructor differs too.
     */
    public final TextInputLayout oilChangeStationLayout;

    public final ProgressBar progressBar;

    public final Spinner lubricantSpinner;

    public final View lubricantSpinnerShadow;

    public final LinearLayout brandView;

    /**
     * Binding variables: none is final, so each stays null until something assigns it.
     */
    protected ClickPresenter viewModel;

    protected VehicleInfoViewModel state;

    protected VehicleData vehicle;

    /**
     * Takes the three ViewDataBinding arguments and then 35 views stored in parameter order; any
     * change to the field list must keep the constructor's argument order in step with every
     * caller.
     */
    protected VehicleFormBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, Button actionButton, TextView currentMileageError, EditText currentMileageInput, EditText annualMileageInput, EditText lastOilChangeDateInput, EditText regNoInput, EditText modelNameInput, TextView brandNameView, EditText engineTypeInput, TextView annualMileageError, ImageView modelIcon, ImageView lubricantIcon, TextView lastOilChangeDateError, TextView stationNameView, LinearLayout oilChangePlaceView, LinearLayout lastOilChangeView, RecyclerView lubesRecyclerView, View lubesShadow, TextView lubricantLabel, TextView lubricantError, TextInputLayout currentMileageLayout, TextInputLayout annualMileageLayout, TextInputLayout lastOilChangeDateLayout, TextInputLayout regNoLayout, TextInputLayout modelNameLayout, TextInputLayout brandLayout, TextInputLayout engineTypeLayout, TextView mandatoryFields, LinearLayout modelView, TextInputLayout oilChangeStationLayout, ProgressBar progressBar, Spinner lubricantSpinner, View lubricantSpinnerShadow, LinearLayout brandView) {
        // The root view and local field count go to ViewDataBinding before any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.currentMileageError = currentMileageError;
        this.currentMileageInput = currentMileageInput;
        this.annualMileageInput = annualMileageInput;
        this.lastOilChangeDateInput = lastOilChangeDateInput;
        this.regNoInput = regNoInput;
        this.modelNameInput = modelNameInput;
        this.brandNameView = brandNameView;
        this.engineTypeInput = engineTypeInput;
        this.annualMileageError = annualMileageError;
        this.modelIcon = modelIcon;
        this.lubricantIcon = lubricantIcon;
        this.lastOilChangeDateError = lastOilChangeDateError;
        this.stationNameView = stationNameView;
        this.oilChangePlaceView = oilChangePlaceView;
        this.lastOilChangeView = lastOilChangeView;
        this.lubesRecyclerView = lubesRecyclerView;
        this.lubesShadow = lubesShadow;
        this.lubricantLabel = lubricantLabel;
        this.lubricantError = lubricantError;
        this.currentMileageLayout = currentMileageLayout;
        this.annualMileageLayout = annualMileageLayout;
        this.lastOilChangeDateLayout = lastOilChangeDateLayout;
        this.regNoLayout = regNoLayout;
        this.modelNameLayout = modelNameLayout;
        this.brandLayout = brandLayout;
        this.engineTypeLayout = engineTypeLayout;
        this.mandatoryFields = mandatoryFields;
        this.modelView = modelView;
        this.oilChangeStationLayout = oilChangeStationLayout;
        this.progressBar = progressBar;
        this.lubricantSpinner = lubricantSpinner;
        this.lubricantSpinnerShadow = lubricantSpinnerShadow;
        this.brandView = brandView;
    }

    /**
     * Getters return the stored field as is, so they give null until the matching variable has
     * been assigned.
     */
    public VehicleData getVehicle() {
        return this.vehicle;
    }

    public ClickPresenter getViewModel() {
        return this.viewModel;
    }

    public VehicleInfoViewModel getState() {
        return this.state;
    }

    /**
     * Implemented by the concrete binding subclass; this class only declares the three setters.
     */
    public abstract void setViewModel(ClickPresenter clickPresenter);

    public abstract void setVehicle(VehicleData vehicleData);

    public abstract void setState(VehicleInfoViewModel vehicleInfoViewModel);
}
