/*
 * Abstract binding for the vehicle-info screen. It exposes the views as public final fields and
 * holds three bound values: a ClickPresenter, an edit flag and a VehicleData. The constructor only
 * stores the views it receives, by position. Subclasses implement the three setters, which must
 * store into the protected fields for the getters here to return them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding of fragment_myvehicleinfo (VehicleInfoFragment): the vehicle's fields, read-only
 * unless isEdit, the add/edit/remove actions that go to the presenter, and the loader.
 */
public abstract class MyVehicleInfoBindingBase extends ViewDataBinding {
    public final TextView bottomActionText;
    public final TextView addNewVehicle;
    public final Button actionButton;
    /**
     * Each EditText from here has a TextInputLayout field with a matching name further down.
     */
    public final EditText actualMileageInput;
    public final EditText annualMileageInput;
    public final EditText oilChangePlaceInput;
    public final EditText lastOilChangeDateInput;
    public final EditText lubricantInput;
    public final EditText nextOilChangeDateInput;
    public final EditText regNoInput;
    /**
     * An EditText like the others; this class loads no image.
     */
    public final EditText imageInput;
    public final EditText modelInput;
    public final EditText brandInput;
    public final EditText engineTypeInput;
    public final TextInputLayout actualMileageLayout;
    public final TextInputLayout annualMileageLayout;
    public final TextInputLayout oilChangePlaceLayout;
    public final TextInputLayout lastOilChangeDateLayout;
    public final TextInputLayout lubricantLayout;
    /**
     * Pairs with nextOilChangeDateInput despite the shorter name.
     */
    public final TextInputLayout nextOilChangeLayout;
    public final TextInputLayout regNoLayout;
    public final TextInputLayout imageLayout;
    public final TextInputLayout modelLayout;
    public final TextInputLayout brandLayout;
    public final TextInputLayout engineTypeLayout;
    public final ProgressBar loader;

    /**
     * Null until a subclass setter stores a presenter; protected so subclasses can write it.
     */
    protected ClickPresenter presenter;
    /**
     * Backs getIsEdit; false until setIsEdit stores a value.
     */
    protected boolean enabled;
    protected VehicleData vehicle;

    /**
     * Views are stored by position, and many share a type. Swapping two EditTexts or two
     * TextInputLayouts in a subclass call compiles without error but binds the wrong fields.
     */
    protected MyVehicleInfoBindingBase(Object bindingComponent, View root, int localFieldCount, TextView bottomActionText,
                                  TextView addNewVehicle, Button actionButton, EditText actualMileageInput,
                                  EditText annualMileageInput, EditText oilChangePlaceInput, EditText lastOilChangeDateInput,
                                  EditText lubricantInput, EditText nextOilChangeDateInput, EditText regNoInput,
                                  EditText imageInput, EditText modelInput, EditText brandInput, EditText engineTypeInput,
                                  TextInputLayout actualMileageLayout, TextInputLayout annualMileageLayout,
                                  TextInputLayout oilChangePlaceLayout, TextInputLayout lastOilChangeDateLayout,
                                  TextInputLayout lubricantLayout, TextInputLayout nextOilChangeLayout,
                                  TextInputLayout regNoLayout, TextInputLayout imageLayout, TextInputLayout modelLayout,
                                  TextInputLayout brandLayout, TextInputLayout engineTypeLayout, ProgressBar loader) {
        // localFieldCount is the number of observed fields the subclass tracks, passed straight
        // through to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.bottomActionText = bottomActionText;
        this.addNewVehicle = addNewVehicle;
        this.actionButton = actionButton;
        this.actualMileageInput = actualMileageInput;
        this.annualMileageInput = annualMileageInput;
        this.oilChangePlaceInput = oilChangePlaceInput;
        this.lastOilChangeDateInput = lastOilChangeDateInput;
        this.lubricantInput = lubricantInput;
        this.nextOilChangeDateInput = nextOilChangeDateInput;
        this.regNoInput = regNoInput;
        this.imageInput = imageInput;
        this.modelInput = modelInput;
        this.brandInput = brandInput;
        this.engineTypeInput = engineTypeInput;
        this.actualMileageLayout = actualMileageLayout;
        this.annualMileageLayout = annualMileageLayout;
        this.oilChangePlaceLayout = oilChangePlaceLayout;
        this.lastOilChangeDateLayout = lastOilChangeDateLayout;
        this.lubricantLayout = lubricantLayout;
        this.nextOilChangeLayout = nextOilChangeLayout;
        this.regNoLayout = regNoLayout;
        this.imageLayout = imageLayout;
        this.modelLayout = modelLayout;
        this.brandLayout = brandLayout;
        this.engineTypeLayout = engineTypeLayout;
        this.loader = loader;
    }

    /**
     * Returns the presenter field, which stays null unless the subclass setter assigned it.
     */
    public ClickPresenter getVhPresenter() {
        return presenter;
    }

    public boolean getIsEdit() {
        return enabled;
    }

    public VehicleData getVehicleData() {
        return vehicle;
    }

    /**
     * The getters return only what a subclass setter stored, so setters that skip the assignment
     * leave them returning defaults.
     */
    public abstract void setVhPresenter(ClickPresenter presenter);

    public abstract void setIsEdit(boolean isEdit);

    /**
     * getVehicleData reads the vehicle field, null until this is called and stores a value.
     */
    public abstract void setVehicleData(VehicleData vehicleData);
}
