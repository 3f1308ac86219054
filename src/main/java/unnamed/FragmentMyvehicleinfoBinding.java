/*
 * Binds a vehicle form of eleven text inputs, three clickable action views, a next oil change row
 * and a progress bar. The setters store their variable in fields of MyVehicleInfoBindingBase, set
 * a dirty bit, notify the property id and ask for a rebind. executeBindings later snapshots the
 * bits and updates only the view groups whose bits are set. The first, full pass also attaches
 * three click listeners that route to onClick and six text watchers whose callbacks copy edits
 * back into the current VehicleData. The presenter, enabled flag and vehicle fields are shared by
 * the setters, executeBindings, onClick and the callbacks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData;

/**
 * Binds a vehicle form to a VehicleData, an enabled flag and a ClickPresenter. Dirty bits: 0x1
 * presenter, 0x2 enabled, 0x4 vehicle, 0x8 full rebind.
 */
public class FragmentMyvehicleinfoBinding extends MyVehicleInfoBindingBase implements BindingClickListener.ClickHandler {

    /**
     * The layout has no included layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps layout ids to binding slots 16 to 26. Slots 0 to 15 are the tagged views cast in the
     * private constructor.
     */
    private static final SparseIntArray VIEWS_WITH_IDS =
            new SparseIntArray();

    /**
     * Slot 0, the root layout view; the base constructor does not take it, so only this class
     * keeps it.
     */
    private final ScrollView scrollView;

    /**
     * Sends clicks on addNewVehicle to onClick with source id 1.
     */
    private final android.view.View.OnClickListener clickListener1;


    /**
     * Sends clicks on actionButton to onClick with source id 2.
     */
    private final android.view.View.OnClickListener clickListener2;


    /**
     * Sends clicks on bottomActionText to onClick with source id 3.
     */
    private final android.view.View.OnClickListener clickListener3;

    /**
     * Copies the edited text back into the bound vehicle. The edit is dropped when no vehicle is
     * set.
     */
    private InverseBindingListener currentAnnulMileageCallback = new InverseBindingListener() {
        // The actual mileage input feeds setCurrentAnnulMileage, and executeBindings fills the
        // same input from getCurrentAnnulMileage, so both directions use one property.
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(actualMileageInput);
            // The field is read once, so the null check and the setter call use the same object
            // even if setVehicleData runs in between.
            VehicleData vehicleData = vehicle;
            if (vehicleData != null) {
                vehicleData.setCurrentAnnulMileage(callbackArg);
            }
        }
    };
    /**
     * Copies annualMileageInput into setAnnualMileage; with no vehicle the edit is dropped.
     */
    private InverseBindingListener annualMileageCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(annualMileageInput);
            VehicleData vehicleData = vehicle;
            if (vehicleData != null) {
                vehicleData.setAnnualMileage(callbackArg);
            }
        }
    };
    /**
     * Copies oilChangePlaceInput into setOilChangePlace; with no vehicle the edit is dropped.
     */
    private InverseBindingListener oilChangePlaceCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(oilChangePlaceInput);
            VehicleData vehicleData = vehicle;
            if (vehicleData != null) {
                vehicleData.setOilChangePlace(callbackArg);
            }
        }
    };
    /**
     * Copies regNoInput into setRegNo; with no vehicle the edit is dropped.
     */
    private InverseBindingListener regNoCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(regNoInput);
            VehicleData vehicleData = vehicle;
            if (vehicleData != null) {
                vehicleData.setRegNo(callbackArg);
            }
        }
    };
    /**
     * Copies imageInput's text into setImage; with no vehicle the edit is dropped.
     */
    private InverseBindingListener imageCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(imageInput);
            VehicleData vehicleData = vehicle;
            if (vehicleData != null) {
                vehicleData.setImage(callbackArg);
            }
        }
    };
    /**
     * Copies engineTypeInput into setEngineType; with no vehicle the edit is dropped.
     */
    private InverseBindingListener engineTypeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(engineTypeInput);
            VehicleData vehicleData = vehicle;
            if (vehicleData != null) {
                vehicleData.setEngineType(callbackArg);
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x8.
     */
    private long dirtyFlags = -1L;

    static {

        // Slots 16 to 25 are the TextInputLayouts around the inputs and 26 is the progress bar;
        // all are found by id, not by tag.
        VIEWS_WITH_IDS.put(R.id.lyt_regNo, 16);
        VIEWS_WITH_IDS.put(R.id.lyt_vbrand, 17);
        VIEWS_WITH_IDS.put(R.id.lyt_vModel, 18);
        VIEWS_WITH_IDS.put(R.id.lyt_vImage, 19);
        VIEWS_WITH_IDS.put(R.id.lyt_vengine, 20);
        VIEWS_WITH_IDS.put(R.id.lyt_et_mil, 21);
        VIEWS_WITH_IDS.put(R.id.lyt_actual_mil, 22);
        VIEWS_WITH_IDS.put(R.id.lyt_last_oilchange, 23);
        VIEWS_WITH_IDS.put(R.id.lyt_last_oilchange_date, 24);
        VIEWS_WITH_IDS.put(R.id.lyt_lubricant, 25);
        VIEWS_WITH_IDS.put(R.id.progress, 26);
    }

    /**
     * The public entry point: it maps the root's views once, then hands the array to the private
     * constructor.
     */
    public FragmentMyvehicleinfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 27 slots must cover the highest index used below, which is 26 for the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentMyvehicleinfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, which differs from slot
        // order; for example slot 15 comes first and slot 1 comes tenth. Swapping two casts of the
        // same type would bind the wrong view without any error.
        super(bindingComponent, root, 0
                , (TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (Button) bindings[14]
                , (EditText) bindings[7]
                , (EditText) bindings[6]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (EditText) bindings[12]
                , (EditText) bindings[11]
                , (EditText) bindings[1]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (EditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[23]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (ProgressBar) bindings[26]
        );
        // Clearing the tags drops the markers used for slot lookup, so later tag use by the app is
        // not mistaken for them.
        this.bottomActionText.setTag(null);
        this.addNewVehicle.setTag(null);
        this.actionButton.setTag(null);
        this.actualMileageInput.setTag(null);
        this.annualMileageInput.setTag(null);
        this.oilChangePlaceInput.setTag(null);
        this.lastOilChangeDateInput.setTag(null);
        this.lubricantInput.setTag(null);
        this.nextOilChangeDateInput.setTag(null);
        this.regNoInput.setTag(null);
        this.imageInput.setTag(null);
        this.modelInput.setTag(null);
        this.brandInput.setTag(null);
        this.engineTypeInput.setTag(null);
        this.nextOilChangeLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);

        // Source ids 1, 2 and 3 must match the cases in onClick.
        this.clickListener1 = new BindingClickListener(this, 1);


        this.clickListener2 = new BindingClickListener(this, 2);


        this.clickListener3 = new BindingClickListener(this, 3);


        // Runs after the three listeners are built, because the full pass it asks for attaches
        // them to the views.
        invalidateAll();
    }

    /**
     * Returns false, so no field inside VehicleData is observed. Edits to the vehicle made
     * elsewhere show up only after setVehicle or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Ids 20, 14 and 42 match the ids passed to notifyPropertyChanged in the setters. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            // A value that is not a ClickPresenter throws ClassCastException here.
            setVhPresenter((ClickPresenter) variable);
        } else if (14 == variableId) {
            // A null value throws NullPointerException when the Boolean is unboxed.
            setIsEdit((Boolean) variable);
        } else if (42 == variableId) {
            // A null vehicle is accepted and clears every field on the next pass.
            setVehicleData((VehicleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsEdit(boolean Enabled) {

        // The field is written outside the lock. Only the dirty bit must be set under it, because
        // executeBindings reads and clears the bits under the same lock.
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        // requestRebind asks for a later pass instead of binding now, so several setters in a row
        // can end in one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setVhPresenter(ClickPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No mask in executeBindings includes 0x1. The presenter is read in onClick at click
            // time, so this bit only makes hasPendingBindings true and triggers a pass that
            // updates nothing.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setVehicleData(VehicleData Vehicle) {

        this.vehicle = Vehicle;
        synchronized (this) {
            // Bit 0x4 passes the 0xc mask, so the next pass rewrites all texts and the next oil
            // change row.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }


    /**
     * The vehicle is read when the click happens, not when the listener is set, so the presenter
     * gets the current one, which may be null. Clicks with no presenter are ignored.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // All three sources make the same call, so the presenter can tell them apart only by the
        // clicked view passed as callbackArg. The third argument is always null, and an unknown
        // source id does nothing.
        switch (sourceId) {
            // Source 1 is the top action text, 2 the action button and 3 the bottom action text,
            // as wired in executeBindings.
            case 1: {
                VehicleData vehicleData = vehicle;
                if (presenter != null) {
                    presenter.onClick(callbackArg, vehicleData, null);
                }
                break;
            }
            case 2: {
                VehicleData vehicleData = vehicle;
                if (presenter != null) {
                    presenter.onClick(callbackArg, vehicleData, null);
                }
                break;
            }
            case 3: {
                VehicleData vehicleData = vehicle;
                if (presenter != null) {
                    presenter.onClick(callbackArg, vehicleData, null);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A setter called during the rest of this method sets
        // its bit again and is applied on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean Enabled = enabled;
        // The default stays VISIBLE on passes that skip the vehicle block; it is applied only
        // under the same 0xc mask.
        int nextOilChangeVisibility = android.view.View.VISIBLE;
        java.lang.String vehicleLastOilChangeFormattedDate = null;
        java.lang.String vehicleCurrentAnnulMileage = null;
        java.lang.String vehicleEngineType = null;
        java.lang.String vehicleRegNo = null;
        java.lang.String vehicleImage = null;
        java.lang.String vehicleAnnualMileage = null;
        java.lang.String vehicleBrandname = null;
        java.lang.String vehicleModelName = null;
        java.lang.String vehicleLubricantName = null;
        java.lang.String vehicleNextOilChangeFormattedDate = null;
        java.lang.String vehicleOilChangePlace = null;
        java.lang.String vehicleNextOilChangeDate = null;
        // The vehicle is read once so every text in this pass comes from the same object.
        VehicleData vehicleData = vehicle;
        // 0xc is vehicle changed (0x4) or full rebind (0x8).
        long dirtyFlagsAndVehicle = dirtyFlags & 0xcL;
        if (dirtyFlagsAndVehicle != 0) {


            // With no vehicle every text stays null, so all fields are cleared and the next oil
            // change row is hidden.
            if (vehicleData != null) {
                vehicleLastOilChangeFormattedDate = vehicleData.getLastOilChangeFormattedDate();
                vehicleCurrentAnnulMileage = vehicleData.getCurrentAnnulMileage();
                vehicleEngineType = vehicleData.getEngineType();
                vehicleRegNo = vehicleData.getRegNo();
                vehicleImage = vehicleData.getImage();
                vehicleAnnualMileage = vehicleData.getAnnualMileage();
                vehicleBrandname = vehicleData.getBrandDisplayName();
                vehicleModelName = vehicleData.getModelDisplayName();
                vehicleLubricantName = vehicleData.getLubeDisplayName();
                vehicleNextOilChangeFormattedDate = vehicleData.getNextOilChangeFormattedDate();
                vehicleOilChangePlace = vehicleData.getOilChangePlace();
                vehicleNextOilChangeDate = vehicleData.getNextOilChangeDate();
            }


            // Only the raw next oil change date decides the row; for example, a vehicle whose
            // getNextOilChangeDate returns null gets the row GONE even if other fields are set.
            boolean hasNextOilChangeDate = vehicleNextOilChangeDate != null;
            // Bits 0x20 and 0x10 record which branch was taken. No later mask reads them, and they
            // are lost when the method ends because dirtyFlags here is a local.
            if (dirtyFlagsAndVehicle != 0) {
                if (hasNextOilChangeDate) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The next oil change field is hidden until a next oil change date is known
            if (!hasNextOilChangeDate) {
                nextOilChangeVisibility = android.view.View.GONE;
            }

        }

        // Listeners and text watchers depend on no variable, so they are attached only on a full
        // rebind and never on later passes.
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listeners are set once on the full pass and stay attached, since the
            // presenter is looked up per click.
            this.bottomActionText.setOnClickListener(clickListener3);

            this.addNewVehicle.setOnClickListener(clickListener1);

            this.actionButton.setOnClickListener(clickListener2);
            // Only these six fields write back to the vehicle. Last and next oil change date,
            // lubricant, model and brand are display only.
            TextViewBindingAdapter.setTextWatcher(this.actualMileageInput, null, null, null, currentAnnulMileageCallback);

            TextViewBindingAdapter.setTextWatcher(this.annualMileageInput, null, null, null, annualMileageCallback);

            TextViewBindingAdapter.setTextWatcher(this.oilChangePlaceInput, null, null, null, oilChangePlaceCallback);

            TextViewBindingAdapter.setTextWatcher(this.regNoInput, null, null, null, regNoCallback);

            TextViewBindingAdapter.setTextWatcher(this.imageInput, null, null, null, imageCallback);

            TextViewBindingAdapter.setTextWatcher(this.engineTypeInput, null, null, null, engineTypeCallback);

        }
        // 0xa is enabled changed (0x2) or full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0L) {
            // Enabled was read from the field at the start of the pass, so all eleven inputs get
            // the same value, display-only fields included.
            this.actualMileageInput.setEnabled(Enabled);
            this.annualMileageInput.setEnabled(Enabled);
            this.oilChangePlaceInput.setEnabled(Enabled);
            this.lastOilChangeDateInput.setEnabled(Enabled);
            this.lubricantInput.setEnabled(Enabled);
            this.nextOilChangeDateInput.setEnabled(Enabled);
            this.regNoInput.setEnabled(Enabled);
            this.imageInput.setEnabled(Enabled);
            this.modelInput.setEnabled(Enabled);
            this.brandInput.setEnabled(Enabled);
            this.engineTypeInput.setEnabled(Enabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Setting the text fires the text watchers attached above, so the callbacks write the
            // same values back into the vehicle.
            TextViewBindingAdapter.setText(this.actualMileageInput, vehicleCurrentAnnulMileage);

            TextViewBindingAdapter.setText(this.annualMileageInput, vehicleAnnualMileage);

            TextViewBindingAdapter.setText(this.oilChangePlaceInput, vehicleOilChangePlace);

            TextViewBindingAdapter.setText(this.lastOilChangeDateInput, vehicleLastOilChangeFormattedDate);

            TextViewBindingAdapter.setText(this.lubricantInput, vehicleLubricantName);

            TextViewBindingAdapter.setText(this.nextOilChangeDateInput, vehicleNextOilChangeFormattedDate);

            TextViewBindingAdapter.setText(this.regNoInput, vehicleRegNo);

            TextViewBindingAdapter.setText(this.imageInput, vehicleImage);

            TextViewBindingAdapter.setText(this.modelInput, vehicleModelName);

            TextViewBindingAdapter.setText(this.brandInput, vehicleBrandname);

            TextViewBindingAdapter.setText(this.engineTypeInput, vehicleEngineType);

            // Uses the visibility worked out in the vehicle block; for example, a full pass with
            // no vehicle sets GONE.
            this.nextOilChangeLayout.setVisibility(nextOilChangeVisibility);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 from the presenter setter.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x8 rather than OR-ing it in, which drops pending bits. This is harmless because
     * 0x8 alone passes every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Asks for a pass that rewires the listeners and rewrites every view.
        requestRebind();
    }
}
