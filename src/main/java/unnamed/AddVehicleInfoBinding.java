/*
 * Binds the add-vehicle form to a view model whose form holds fifteen LiveData values: five
 * strings, a date and nine integer error codes. Each value is registered under a local field id. A
 * change to it, like a call to setViewModel or setShowModelInput, sets one bit in dirtyFlags and
 * requests a rebind. executeBindings takes those bits and rewrites only the views whose masks
 * match, turning each error code into a message resource plus a visible and activated error state.
 * Edits flow back through five inverse listeners, and six click dispatchers route taps by callback
 * id to view model actions.
 */
package unnamed;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Serves as its own click handler: every BindingClickListener built in the constructor holds this
 * binding and one callback id, and a tap comes back into onClick(int, View) with that id.
 */
public class AddVehicleInfoBinding extends VehicleFormBindingBase implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Built once in the static block and read only by the public constructor's mapBindings call.
     */
    private static final SparseIntArray viewIdToIndex;

    // Two-way binding: pushes the edited text back into the form.
    private InverseBindingListener currentMileageTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The edited text reaches the form only when the view model, its form and the field's
            // LiveData all exist. If any link is null, the edit is dropped and nothing is queued
            // for later.
            String text = TextViewBindingAdapter.getTextString(AddVehicleInfoBinding.this.currentMileageInput);
            // The view model is read at each edit, not captured when the watcher was attached, so
            // after setViewModel the edits land in the new form without re-attaching anything.
            AddVehicleViewModel vehicleFormComponent = AddVehicleInfoBinding.this.mViewModel;
            if (vehicleFormComponent != null) {
                VehicleDetailsForm form = vehicleFormComponent.getFormState();
                if (form != null) {
                    MutableLiveData<String> currentMileage = form.getCurrentMileage();
                    if (currentMileage != null) {
                        // This write reaches the binding's own observer on local field 6, which
                        // sets bit 0x40, so the next pass reads the same string back into
                        // currentMileageInput. For example, typing 120 stores "120" here and the
                        // 0x30040 branch then writes "120" to the view.
                        currentMileage.setValue(text);
                    }
                }
            }
        }
    };

    /**
     * Same write-back as the current-mileage listener, into the estimated-mileage LiveData. Edits
     * are dropped on any null in the chain.
     */
    private InverseBindingListener estimatedMileageTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AddVehicleInfoBinding.this.estimatedMileageInput);
            AddVehicleViewModel vehicleFormComponent = AddVehicleInfoBinding.this.mViewModel;
            if (vehicleFormComponent != null) {
                VehicleDetailsForm form = vehicleFormComponent.getFormState();
                if (form != null) {
                    MutableLiveData<String> estimatedMileage = form.getEstimatedMileage();
                    if (estimatedMileage != null) {
                        // The estimated mileage is local field 12, so this write sets bit 0x1000
                        // and the 0x31000 branch copies the value back into estimatedMileageInput.
                        estimatedMileage.setValue(text);
                    }
                }
            }
        }
    };

    /**
     * Writes model-name edits back to the form. Edits are dropped when the view model, form or
     * LiveData is null.
     */
    private InverseBindingListener modelNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AddVehicleInfoBinding.this.modelEditText);
            AddVehicleViewModel vehicleFormComponent = AddVehicleInfoBinding.this.mViewModel;
            if (vehicleFormComponent != null) {
                VehicleDetailsForm form = vehicleFormComponent.getFormState();
                if (form != null) {
                    MutableLiveData<String> modelName = form.getModelName();
                    if (modelName != null) {
                        // Local field 7 observes this value; the write sets bit 0x80 and the
                        // 0x30080 branch sets it back into modelEditText.
                        modelName.setValue(text);
                    }
                }
            }
        }
    };

    /**
     * Writes vehicle-year edits back as raw text. No parsing or range check happens here.
     */
    private InverseBindingListener vehicleYearTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AddVehicleInfoBinding.this.vehicleYearInput);
            AddVehicleViewModel vehicleFormComponent = AddVehicleInfoBinding.this.mViewModel;
            if (vehicleFormComponent != null) {
                VehicleDetailsForm form = vehicleFormComponent.getFormState();
                if (form != null) {
                    MutableLiveData<String> vehicleYear = form.getVehicleYear();
                    if (vehicleYear != null) {
                        // Whatever the view holds is stored as is, an empty string included. Local
                        // field 8 then sets bit 0x100 and the 0x30100 branch writes it back.
                        vehicleYear.setValue(text);
                    }
                }
            }
        }
    };

    /**
     * Writes plate edits back to the form. Edits are dropped on any null in the chain.
     */
    private InverseBindingListener vehiclePlateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AddVehicleInfoBinding.this.vehiclePlateInput);
            AddVehicleViewModel vehicleFormComponent = AddVehicleInfoBinding.this.mViewModel;
            if (vehicleFormComponent != null) {
                VehicleDetailsForm form = vehicleFormComponent.getFormState();
                if (form != null) {
                    MutableLiveData<String> vehiclePlate = form.getVehiclePlate();
                    if (vehiclePlate != null) {
                        // Observed as local field 9; the write sets bit 0x200 and the 0x30200
                        // branch writes it back into vehiclePlateInput.
                        vehiclePlate.setValue(text);
                    }
                }
            }
        }
    };

    /**
     * One bit per pending change. Bits 0x1 to 0x4000 are LiveData local fields 0 to 14, so field n
     * is bit 1 << n. 0x8000 is the editable flag, 0x10000 is the view model and 0x20000 is a full
     * rebind. Every read and write happens under the lock on this.
     */
    private long dirtyFlags;
    /**
     * The root view from slot 0. It is not passed to the base class, and this binding only clears
     * its tag.
     */
    private final ScrollView rootScrollView;
    /**
     * The six dispatchers are created once in the constructor and attached to their views only
     * when bit 0x20000 is set, so they outlive any number of setViewModel calls.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;

    static {
        // Views that carry no binding expression are found by id into slots 33 to 58. Slots 0 to
        // 32 are the tagged views the layout binds directly. Changing a number here shifts which
        // view every cast in the constructor receives.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.glstart, 33);
        viewIdToIndex.put(R.id.glend, 34);
        viewIdToIndex.put(R.id.addVehicleInfoHeader, 35);
        viewIdToIndex.put(R.id.mandatoryText, 36);
        viewIdToIndex.put(R.id.brandSp, 37);
        viewIdToIndex.put(R.id.vehicleBrandLyt, 38);
        viewIdToIndex.put(R.id.vehicleBrandAdd, 39);
        viewIdToIndex.put(R.id.spinnerShadowVehicleBrand, 40);
        viewIdToIndex.put(R.id.modelSp, 41);
        viewIdToIndex.put(R.id.modelName, 42);
        viewIdToIndex.put(R.id.upload, 43);
        viewIdToIndex.put(R.id.engineTypeSp, 44);
        viewIdToIndex.put(R.id.engineTypeAdd, 45);
        viewIdToIndex.put(R.id.spinnerEngineTypeAdd, 46);
        viewIdToIndex.put(R.id.spinnerShadowEngineType, 47);
        viewIdToIndex.put(R.id.lastOilChangeStationLyt, 48);
        viewIdToIndex.put(R.id.whereLastOilChangeDoneAdd, 49);
        viewIdToIndex.put(R.id.spinnerWhereLastOilChangeDoneAdd, 50);
        viewIdToIndex.put(R.id.spinnerShadowWhereLastOilChangeDone, 51);
        viewIdToIndex.put(R.id.lastOilChangeLyt, 52);
        viewIdToIndex.put(R.id.lubricantAdd, 53);
        viewIdToIndex.put(R.id.spinnerLubricantAdd, 54);
        viewIdToIndex.put(R.id.spinnerShadowLubricant, 55);
        viewIdToIndex.put(R.id.libricantRecycler, 56);
        viewIdToIndex.put(R.id.shadowrv, 57);
        viewIdToIndex.put(R.id.progress, 58);
    }

    public AddVehicleInfoBinding(DataBindingComponent bindingComponent, View view) {
        // 59 is the slot count, indices 0 to 58, and it must exceed the largest index in
        // viewIdToIndex. 15 in the next constructor is the number of LiveData local fields, ids 0
        // to 14.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 59, includedLayouts, viewIdToIndex));
    }

    private AddVehicleInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order must match the base class constructor exactly. Each cast picks a
        // fixed slot, so reordering either side silently binds the wrong view or fails the cast.
        super(bindingComponent, view, 15, (TextView) bindings[35], (TextView) bindings[19], (View) bindings[37], (TextInputLayout) bindings[20], (EditText) bindings[21], (TextView) bindings[24], (TextView) bindings[45], (TextView) bindings[16], (View) bindings[44], (TextInputLayout) bindings[17], (EditText) bindings[18], (Guideline) bindings[34], (Guideline) bindings[33], (ImageView) bindings[22], (ImageView) bindings[23], (TextView) bindings[29], (LinearLayout) bindings[52], (EditText) bindings[26], (LinearLayout) bindings[48], (RecyclerView) bindings[56], (TextView) bindings[30], (TextView) bindings[53], (TextView) bindings[31], (TextView) bindings[36], (TextView) bindings[42], (TextInputLayout) bindings[9], (EditText) bindings[10], (TextView) bindings[13], (ConstraintLayout) bindings[8], (Spinner) bindings[11], (View) bindings[12], (View) bindings[41], (TextInputLayout) bindings[25], (ProgressBar) bindings[58], (TextView) bindings[3], (TextInputLayout) bindings[1], (EditText) bindings[2], (Button) bindings[32], (View) bindings[57], (Spinner) bindings[46], (Spinner) bindings[54], (View) bindings[47], (View) bindings[55], (View) bindings[40], (View) bindings[51], (Spinner) bindings[6], (Spinner) bindings[50], (ImageView) bindings[43], (TextInputLayout) bindings[14], (EditText) bindings[15], (EditText) bindings[5], (TextView) bindings[39], (TextView) bindings[7], (LinearLayout) bindings[38], (TextInputLayout) bindings[4], (TextInputLayout) bindings[27], (EditText) bindings[28], (TextView) bindings[49]);
        // Every bit is set while the fields are being assigned. invalidateAll below then narrows
        // this to the full-rebind bit.
        this.dirtyFlags = -1;
        // Clearing the binding tags stops these views from being matched again as bound views.
        this.mileageErrorText.setTag(null);
        this.currentMileageLayout.setTag(null);
        this.currentMileageInput.setTag(null);
        this.currentMileageErrorText.setTag(null);
        this.engineTypeErrorText.setTag(null);
        this.estimatedMileageLayout.setTag(null);
        this.estimatedMileageInput.setTag(null);
        this.secondActionButton.setTag(null);
        this.thirdActionButton.setTag(null);
        this.oilChangeErrorText.setTag(null);
        this.engineTypeInput.setTag(null);
        this.lubricantInput.setTag(null);
        this.lubricantErrorText.setTag(null);
        // Slot 0 is kept in this class, not in the base class. The cast requires the layout's root
        // to be a ScrollView, or construction throws ClassCastException.
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.modelInputLayout.setTag(null);
        this.modelEditText.setTag(null);
        this.modelNameErrorText.setTag(null);
        this.modelNameErrorLayout.setTag(null);
        this.modelSpinner.setTag(null);
        this.readOnlyOverlay.setTag(null);
        this.generalErrorLayout.setTag(null);
        this.vehicleYearErrorText.setTag(null);
        this.vehicleYearLayout.setTag(null);
        this.vehicleYearInput.setTag(null);
        this.sixthActionButton.setTag(null);
        this.vehicleBrandSpinner.setTag(null);
        this.vehiclePlateLayout.setTag(null);
        this.vehiclePlateInput.setTag(null);
        this.brandNameText.setTag(null);
        this.vehicleBrandErrorText.setTag(null);
        this.vehicleBrandErrorLayout.setTag(null);
        this.oilChangeErrorLayout.setTag(null);
        this.oilChangeDateInput.setTag(null);
        // Stores this binding on the root view, which is how the data binding library later finds
        // the binding from its root.
        setRootTag(view);
        // The number given to each dispatcher is the callbackId that onClick switches on. 1 is the
        // brand, 2 the second action, 3 the third action, 4 the engine type, 5 the oil change date
        // and 6 the sixth action.
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback5 = new BindingClickListener(this, 5);
        this.mCallback3 = new BindingClickListener(this, 3);
        this.mCallback6 = new BindingClickListener(this, 6);
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback4 = new BindingClickListener(this, 4);
        // Runs after the six dispatchers exist, so the full-rebind pass it schedules attaches
        // non-null click listeners.
        invalidateAll();
    }

    /**
     * All of these handlers react only to fieldId 0, a change of the whole value. They mark one
     * dirty bit and return true so a rebind gets scheduled. Any other fieldId returns false and is
     * ignored.
     */
    private boolean onChangeCurrentMileageError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 13: 1 << 13 is 0x2000, which executeBindings tests through the mask
                // 0x32000.
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEngineTypeError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 11: 1 << 11 is 0x800, tested through 0x30800 for
                // engineTypeErrorText.
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMileageError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 10: 0x400. Its pass updates mileageErrorText and the
                // estimated-mileage layout, not the current-mileage views.
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOilChangeError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 5: 1 << 5 is 0x20, tested through 0x30020.
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLubricantError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 1: 1 << 1 is 2, tested through 0x30002 for the lubricant error text.
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNameError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 3: 1 << 3 is 8, tested through 0x30008.
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVehicleYearError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 2: 1 << 2 is 4, tested through 0x30004.
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGeneralError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 4: 0x10. It drives only the activated state of two layouts, with no
                // error text.
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVehicleBrandError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 0: bit 1. A brand error pass touches the spinner, the error text and
                // the error layout.
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentMileage(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEstimatedMileage(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 12: 1 << 12 is 0x1000, tested through 0x31000.
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOilChangeDate(MutableLiveData<Date> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelName(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 7: 0x80, tested through 0x30080.
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVehicleYear(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 8: 0x100, tested through 0x30100.
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVehiclePlate(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 9: 0x200, tested through 0x30200.
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration in executeBindings. Each case
     * must set the bit 1 << localFieldId. For example, case 6 sets 0x40 and case 14 sets 0x4000.
     * The cast must match the LiveData type registered under that id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVehicleBrandError((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeLubricantError((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeVehicleYearError((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeModelNameError((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeGeneralError((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeOilChangeError((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeCurrentMileage((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeModelName((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeVehicleYear((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeVehiclePlate((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeMileageError((MutableLiveData<Integer>) object, fieldId);
            case 11:
                return onChangeEngineTypeError((MutableLiveData<Integer>) object, fieldId);
            case 12:
                return onChangeEstimatedMileage((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeCurrentMileageError((MutableLiveData<Integer>) object, fieldId);
            case 14:
                return onChangeOilChangeDate((MutableLiveData<Date>) object, fieldId);
            // executeBindings registers only ids 0 to 14, so this branch only completes the
            // switch.
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 30 is the editable variable and 60 the view model, the same ids sent to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // applied.
        if (30 == variableId) {
            // The object is unboxed to boolean, so a null under id 30 throws NullPointerException,
            // and a non-Boolean throws ClassCastException.
            setShowModelInput((Boolean) variable);
        } else if (60 != variableId) {
            return false;
        } else {
            // A null view model is accepted. The next pass then finds no form, registers null for
            // all fifteen ids, clears the four focus listeners and writes null text into the
            // inputs. Any other type under id 60 throws ClassCastException.
            setViewModel((AddVehicleViewModel) variable);
        }
        return true;
    }

    @Override
    public void setShowModelInput(boolean editable) {
        // The field is written outside the lock and only the dirty bit is set under it. The new
        // value is read on the next executeBindings.
        this.mEditable = editable;
        synchronized (this) {
            // 0x8000 is 1 << 15, the first bit above the fifteen local fields, so it never
            // collides with a LiveData bit.
            this.dirtyFlags |= 0x8000L;
        }
        // A data binding is itself observable, so anything listening to this binding hears the
        // change under the same id that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * A new view model marks 0x10000. Every mask in executeBindings includes this bit, so every
     * form value and registration is refreshed against the new form.
     */
    @Override
    public void setViewModel(AddVehicleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 1 << 16, the bit just above the editable flag.
            this.dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(60);
        // requestRebind schedules a pass rather than running one, so setter calls in a row share
        // one executeBindings. For example, setViewModel followed by setShowModelInput leaves the
        // flags at 0x18000, and a single pass handles both.
        super.requestRebind();
    }

    /**
     * A null view model turns every click into a no-op. Unknown ids are ignored.
     */
    @Override
    public final void onClick(int callbackId, View view) {
        AddVehicleViewModel vehicleFormComponent;
        // Each id maps to the view it is attached to during a full rebind: 1 brandNameText, 2
        // secondActionButton (current-mileage info), 3 thirdActionButton (estimated-mileage info),
        // 4 engineTypeInput (onStationClick), 5 oilChangeDateInput and 6 sixthActionButton
        // (onSaveClick).
        switch (callbackId) {
            case 1:
                vehicleFormComponent = this.mViewModel;
                if (vehicleFormComponent != null) {
                    vehicleFormComponent.onVehicleBrandClick();
                }
                return;
            case 2:
                vehicleFormComponent = this.mViewModel;
                if (vehicleFormComponent != null) {
                    vehicleFormComponent.onCurrentMileageInfoClick();
                }
                return;
            case 3:
                vehicleFormComponent = this.mViewModel;
                if (vehicleFormComponent != null) {
                    vehicleFormComponent.onEstimatedMileageInfoClick();
                }
                return;
            case 4:
                vehicleFormComponent = this.mViewModel;
                if (vehicleFormComponent != null) {
                    vehicleFormComponent.onStationClick();
                }
                return;
            case 5:
                vehicleFormComponent = this.mViewModel;
                if (vehicleFormComponent != null) {
                    vehicleFormComponent.onOilChangeDateClick();
                }
                return;
            case 6:
                vehicleFormComponent = this.mViewModel;
                if (vehicleFormComponent != null) {
                    vehicleFormComponent.onSaveClick();
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets a bit for the next pass and is not lost.
        synchronized (this) {
            // For example, after setViewModel alone the flags are 0x10000. The 0x37fff test passes
            // and every per-field mask matches, so all fifteen registrations and values are
            // refreshed and the focus listeners are swapped. 0x28000 and 0x20000 do not match, so
            // the editable views and the attached text and click listeners stay as they were.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both fields are read after the flags were cleared. A setter that runs now sets its bit
        // again, so the next pass picks up the value even if this one missed it.
        boolean editable = this.mEditable;
        AddVehicleViewModel vehicleFormComponent = this.mViewModel;
        // 0x28000 is the editable bit plus full rebind. notEditable is computed only then, and its
        // false default is never written to a view.
        long editableDirty = 0x28000L & dirtyFlags;
        boolean notEditable;
        // For example, setShowModelInput(false) leaves the flags at 0x8000. editableDirty is then
        // 0x8000 and notEditable is true, while 0x37fff & 0x8000 is 0, so no form work happens.
        // The only writes hide modelInputLayout and show modelSpinner and readOnlyOverlay.
        if (editableDirty != 0L) {
            notEditable = !editable;
        } else {
            notEditable = false;
        }
        int vehicleBrandErrorRes;
        int vehicleYearErrorRes;
        View.OnFocusChangeListener oilChangeDateFocusListener;
        int currentMileageErrorRes;
        boolean hasLubricantError;
        int modelNameErrorRes;
        String modelName;
        String vehicleYear;
        String vehiclePlate;
        int mileageErrorRes;
        int engineTypeErrorRes;
        boolean hasEngineTypeError;
        boolean hasCurrentMileageError;
        Date oilChangeDate;
        int lubricantErrorRes;
        View.OnFocusChangeListener vehicleYearFocusListener;
        String estimatedMileage;
        View.OnFocusChangeListener currentMileageFocusListener;
        boolean hasMileageError;
        String currentMileage;
        View.OnFocusChangeListener estimatedMileageFocusListener;
        int oilChangeErrorRes;
        boolean hasOilChangeError;
        boolean hasModelNameError;
        boolean hasGeneralError;
        boolean hasVehicleYearError;
        boolean hasVehicleBrandError;
        // 0x37fff is every bit except editable. An editable-only change therefore skips the form
        // lookup and all LiveData work.
        if ((0x37fffL & dirtyFlags) != 0L) {
            VehicleDetailsForm form;
            // The form is looked up once, so all fifteen branches below work on the same form
            // object. With no view model every branch registers null under its id, which detaches
            // this binding from whatever LiveData that id held before.
            if (vehicleFormComponent != null) {
                form = vehicleFormComponent.getFormState();
            } else {
                form = null;
            }
            // Every mask below is the field's own bit plus 0x30000. For example, 0x30001 is the
            // brand error bit, the view model bit and the full-rebind bit. A new form is always
            // re-read and re-registered. Each view write further down uses the same mask as the
            // value it writes, so the 0 and null defaults are never applied.
            if ((dirtyFlags & 0x30001L) != 0L) {
                LiveData<Integer> vehicleBrandErrorData = form != null ? form.getVehicleBrandError() : null;
                // Registration is what makes later changes arrive in onFieldChange. As with any
                // data binding LiveData, values are observed only while the binding has a
                // lifecycle owner, set by whoever owns it.
                updateLiveDataRegistration(0, vehicleBrandErrorData);
                // A null form, LiveData or value is still passed to toResId. An error counts as
                // shown only when the resolved id differs from R.string.empty_string.
                vehicleBrandErrorRes = BindingAdapters.getErrorStringRes(vehicleBrandErrorData != null ? vehicleBrandErrorData.getValue() : null);
                // The same resource id feeds both the message text and this flag, so the text and
                // its visibility always come from one lookup.
                hasVehicleBrandError = vehicleBrandErrorRes != R.string.empty_string;
            } else {
                vehicleBrandErrorRes = 0;
                hasVehicleBrandError = false;
            }
            if ((dirtyFlags & 0x30002L) != 0L) {
                LiveData<Integer> lubricantErrorData = form != null ? form.getLubricantError() : null;
                updateLiveDataRegistration(1, lubricantErrorData);
                lubricantErrorRes = BindingAdapters.getErrorStringRes(lubricantErrorData != null ? lubricantErrorData.getValue() : null);
                hasLubricantError = lubricantErrorRes != R.string.empty_string;
            } else {
                lubricantErrorRes = 0;
                hasLubricantError = false;
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                LiveData<Integer> vehicleYearErrorData = form != null ? form.getVehicleYearError() : null;
                updateLiveDataRegistration(2, vehicleYearErrorData);
                vehicleYearErrorRes = BindingAdapters.getErrorStringRes(vehicleYearErrorData != null ? vehicleYearErrorData.getValue() : null);
                hasVehicleYearError = vehicleYearErrorRes != R.string.empty_string;
            } else {
                vehicleYearErrorRes = 0;
                hasVehicleYearError = false;
            }
            // Focus listeners come straight from the form. They change only with the view model or
            // on a full rebind, and a null form clears them.
            if ((dirtyFlags & 0x30000L) != 0L && form != null) {
                oilChangeDateFocusListener = form.getOilChangeFocusListener();
                estimatedMileageFocusListener = form.getMileageFocusListener();
                currentMileageFocusListener = form.getCurrentMileageFocusListener();
                vehicleYearFocusListener = form.getVehicleYearFocusListener();
            } else {
                oilChangeDateFocusListener = null;
                estimatedMileageFocusListener = null;
                currentMileageFocusListener = null;
                vehicleYearFocusListener = null;
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                LiveData<Integer> modelNameErrorData = form != null ? form.getModelNameError() : null;
                updateLiveDataRegistration(3, modelNameErrorData);
                modelNameErrorRes = BindingAdapters.getErrorStringRes(modelNameErrorData != null ? modelNameErrorData.getValue() : null);
                hasModelNameError = modelNameErrorRes != R.string.empty_string;
            } else {
                modelNameErrorRes = 0;
                hasModelNameError = false;
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                LiveData<Integer> generalErrorData = form != null ? form.getGeneralError() : null;
                updateLiveDataRegistration(4, generalErrorData);
                // The general error has no text view of its own. Only its boolean is kept.
                hasGeneralError = BindingAdapters.getErrorStringRes(generalErrorData != null ? generalErrorData.getValue() : null)
                        != R.string.empty_string;
            } else {
                hasGeneralError = false;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                LiveData<Integer> oilChangeErrorData = form != null ? form.getOilChangeError() : null;
                updateLiveDataRegistration(5, oilChangeErrorData);
                oilChangeErrorRes = BindingAdapters.getErrorStringRes(oilChangeErrorData != null ? oilChangeErrorData.getValue() : null);
                hasOilChangeError = oilChangeErrorRes != R.string.empty_string;
            } else {
                oilChangeErrorRes = 0;
                hasOilChangeError = false;
            }
            // The string fields keep null when the form or LiveData is missing. That null is then
            // written into the input.
            if ((dirtyFlags & 0x30040L) != 0L) {
                LiveData<String> currentMileageData = form != null ? form.getCurrentMileage() : null;
                updateLiveDataRegistration(6, currentMileageData);
                // getValue is null for a LiveData that has never been set, and that null is
                // written too, which clears the input.
                if (currentMileageData != null) {
                    currentMileage = currentMileageData.getValue();
                } else {
                    currentMileage = null;
                }
            } else {
                currentMileage = null;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                LiveData<String> modelNameData = form != null ? form.getModelName() : null;
                updateLiveDataRegistration(7, modelNameData);
                if (modelNameData != null) {
                    modelName = modelNameData.getValue();
                } else {
                    modelName = null;
                }
            } else {
                modelName = null;
            }
            if ((dirtyFlags & 0x30100L) != 0L) {
                LiveData<String> vehicleYearData = form != null ? form.getVehicleYear() : null;
                updateLiveDataRegistration(8, vehicleYearData);
                if (vehicleYearData != null) {
                    vehicleYear = vehicleYearData.getValue();
                } else {
                    vehicleYear = null;
                }
            } else {
                vehicleYear = null;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                LiveData<String> vehiclePlateData = form != null ? form.getVehiclePlate() : null;
                updateLiveDataRegistration(9, vehiclePlateData);
                if (vehiclePlateData != null) {
                    vehiclePlate = vehiclePlateData.getValue();
                } else {
                    vehiclePlate = null;
                }
            } else {
                vehiclePlate = null;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                LiveData<Integer> mileageErrorData = form != null ? form.getMileageError() : null;
                updateLiveDataRegistration(10, mileageErrorData);
                mileageErrorRes = BindingAdapters.getErrorStringRes(mileageErrorData != null ? mileageErrorData.getValue() : null);
                hasMileageError = mileageErrorRes != R.string.empty_string;
            } else {
                mileageErrorRes = 0;
                hasMileageError = false;
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                LiveData<Integer> engineTypeErrorData = form != null ? form.getEngineTypeError() : null;
                updateLiveDataRegistration(11, engineTypeErrorData);
                engineTypeErrorRes = BindingAdapters.getErrorStringRes(engineTypeErrorData != null ? engineTypeErrorData.getValue() : null);
                hasEngineTypeError = engineTypeErrorRes != R.string.empty_string;
            } else {
                engineTypeErrorRes = 0;
                hasEngineTypeError = false;
            }
            // 0x31000 is the estimated mileage bit 0x1000 plus the view model and full-rebind
            // bits.
            if ((dirtyFlags & 0x31000L) != 0L) {
                LiveData<String> estimatedMileageData = form != null ? form.getEstimatedMileage() : null;
                updateLiveDataRegistration(12, estimatedMileageData);
                if (estimatedMileageData != null) {
                    estimatedMileage = estimatedMileageData.getValue();
                } else {
                    estimatedMileage = null;
                }
            } else {
                estimatedMileage = null;
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                LiveData<Integer> currentMileageErrorData = form != null ? form.getCurrentMileageError() : null;
                updateLiveDataRegistration(13, currentMileageErrorData);
                currentMileageErrorRes = BindingAdapters.getErrorStringRes(currentMileageErrorData != null ? currentMileageErrorData.getValue() : null);
                hasCurrentMileageError = currentMileageErrorRes != R.string.empty_string;
            } else {
                hasCurrentMileageError = false;
                currentMileageErrorRes = 0;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                LiveData<Date> oilChangeDateData = form != null ? form.getOilChangeDate() : null;
                updateLiveDataRegistration(14, oilChangeDateData);
                if (oilChangeDateData != null) {
                    // The Date is kept as is here and formatted only when the view is written
                    // below.
                    oilChangeDate = oilChangeDateData.getValue();
                } else {
                    oilChangeDate = null;
                }
            } else {
                oilChangeDate = null;
            }
        } else {
            // With no relevant bit set, these defaults are not used. Every view write below is
            // guarded by a mask that this branch excludes.
            currentMileage = null;
            estimatedMileage = null;
            vehicleYearFocusListener = null;
            oilChangeDateFocusListener = null;
            currentMileageFocusListener = null;
            oilChangeErrorRes = 0;
            estimatedMileageFocusListener = null;
            hasEngineTypeError = false;
            mileageErrorRes = 0;
            hasMileageError = false;
            hasCurrentMileageError = false;
            currentMileageErrorRes = 0;
            engineTypeErrorRes = 0;
            oilChangeDate = null;
            vehiclePlate = null;
            vehicleYear = null;
            modelName = null;
            hasLubricantError = false;
            lubricantErrorRes = 0;
            hasOilChangeError = false;
            modelNameErrorRes = 0;
            hasModelNameError = false;
            hasGeneralError = false;
            vehicleYearErrorRes = 0;
            hasVehicleYearError = false;
            hasVehicleBrandError = false;
            vehicleBrandErrorRes = 0;
        }
        // The mileage error fills mileageErrorText and activates estimatedMileageLayout; the
        // current-mileage field has its own error pair under 0x32000.
        if ((dirtyFlags & 0x30400L) != 0L) {
            this.mileageErrorText.setText(mileageErrorRes);
            BindingAdapters.setVisible(this.mileageErrorText, hasMileageError);
            this.estimatedMileageLayout.setActivated(hasMileageError);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            this.currentMileageLayout.setActivated(hasCurrentMileageError);
            this.currentMileageErrorText.setText(currentMileageErrorRes);
            BindingAdapters.setVisible(this.currentMileageErrorText, hasCurrentMileageError);
        }
        // After a user edit this branch runs once more, because the inverse listener's setValue
        // set bit 0x40. TextViewBindingAdapter.setText leaves the view alone when the text is
        // unchanged, which stops the edit from echoing back through the watcher again.
        if ((dirtyFlags & 0x30040L) != 0L) {
            TextViewBindingAdapter.setText(this.currentMileageInput, currentMileage);
        }
        // Only the view model and full-rebind bits swap focus listeners. Field value changes never
        // touch them.
        if ((dirtyFlags & 0x30000L) != 0L) {
            this.currentMileageInput.setOnFocusChangeListener(currentMileageFocusListener);
            this.estimatedMileageInput.setOnFocusChangeListener(estimatedMileageFocusListener);
            this.vehicleYearInput.setOnFocusChangeListener(vehicleYearFocusListener);
            this.oilChangeDateInput.setOnFocusChangeListener(oilChangeDateFocusListener);
        }
        // Only a full rebind, bit 0x20000, attaches listeners. Neither setViewModel nor
        // setEditable re-runs these lines. The click dispatchers read mViewModel when the click
        // happens, so they follow a later view model anyway.
        if ((0x20000L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setTextWatcher removes the watcher it installed earlier on
            // the same view before adding the new one, so repeated full rebinds keep one
            // write-back watcher per input.
            TextViewBindingAdapter.setTextWatcher(this.currentMileageInput, null, null, null, this.currentMileageTextListener);
            TextViewBindingAdapter.setTextWatcher(this.estimatedMileageInput, null, null, null, this.estimatedMileageTextListener);
            this.secondActionButton.setOnClickListener(this.mCallback2);
            this.thirdActionButton.setOnClickListener(this.mCallback3);
            this.engineTypeInput.setOnClickListener(this.mCallback4);
            // Engine type and vehicle plate share one static watcher object. Model name gets its
            // own before the write-back listener is attached.
            TextWatcher sharedTextWatcher = VehicleDetailsForm.emptyWatcher1;
            this.engineTypeInput.addTextChangedListener(sharedTextWatcher);
            this.modelEditText.addTextChangedListener(VehicleDetailsForm.emptyWatcher2);
            // A TextView notifies its watchers in the order they were added, so emptyWatcher2 sees
            // each model-name change before the write-back listener updates the form.
            TextViewBindingAdapter.setTextWatcher(this.modelEditText, null, null, null, this.modelNameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.vehicleYearInput, null, null, null, this.vehicleYearTextListener);
            this.sixthActionButton.setOnClickListener(this.mCallback6);
            this.vehiclePlateInput.addTextChangedListener(sharedTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.vehiclePlateInput, null, null, null, this.vehiclePlateTextListener);
            this.brandNameText.setOnClickListener(this.mCallback1);
            this.oilChangeDateInput.setOnClickListener(this.mCallback5);
            // The content description joins the lubricant label and the mandatory-field label with
            // a single space.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.lubricantInput.setContentDescription(this.lubricantInput.getResources().getString(R.string.lubricant)
                        + " " + this.lubricantInput.getResources().getString(R.string.mandatory_field));
            }
        }
        // Engine type errors show only the text; no layout or input is activated.
        if ((dirtyFlags & 0x30800L) != 0L) {
            this.engineTypeErrorText.setText(engineTypeErrorRes);
            BindingAdapters.setVisible(this.engineTypeErrorText, hasEngineTypeError);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            TextViewBindingAdapter.setText(this.estimatedMileageInput, estimatedMileage);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            this.oilChangeErrorText.setText(oilChangeErrorRes);
            BindingAdapters.setVisible(this.oilChangeErrorText, hasOilChangeError);
            this.oilChangeErrorLayout.setActivated(hasOilChangeError);
        }
        // Lubricant errors, like engine type errors, change only the text and its visibility.
        if ((dirtyFlags & 0x30002L) != 0L) {
            this.lubricantErrorText.setText(lubricantErrorRes);
            BindingAdapters.setVisible(this.lubricantErrorText, hasLubricantError);
        }
        // Editing and read-only views are opposite. The editable field shows when editable is
        // true, and the read-only field and overlay show when it is false.
        if (editableDirty != 0L) {
            BindingAdapters.setVisible(this.modelInputLayout, editable);
            BindingAdapters.setVisible(this.modelSpinner, notEditable);
            BindingAdapters.setVisible(this.readOnlyOverlay, notEditable);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            TextViewBindingAdapter.setText(this.modelEditText, modelName);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            this.modelNameErrorText.setText(modelNameErrorRes);
            BindingAdapters.setVisible(this.modelNameErrorText, hasModelNameError);
            this.modelNameErrorLayout.setActivated(hasModelNameError);
        }
        // One general error flag drives the error state of both the general layout and the vehicle
        // plate layout.
        if ((dirtyFlags & 0x30010L) != 0L) {
            this.generalErrorLayout.setActivated(hasGeneralError);
            this.vehiclePlateLayout.setActivated(hasGeneralError);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            this.vehicleYearErrorText.setText(vehicleYearErrorRes);
            BindingAdapters.setVisible(this.vehicleYearErrorText, hasVehicleYearError);
            this.vehicleYearLayout.setActivated(hasVehicleYearError);
        }
        if ((0x30100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.vehicleYearInput, vehicleYear);
        }
        // Besides the text and layout, the brand error also activates vehicleBrandSpinner.
        if ((dirtyFlags & 0x30001L) != 0L) {
            this.vehicleBrandSpinner.setActivated(hasVehicleBrandError);
            this.vehicleBrandErrorText.setText(vehicleBrandErrorRes);
            BindingAdapters.setVisible(this.vehicleBrandErrorText, hasVehicleBrandError);
            this.vehicleBrandErrorLayout.setActivated(hasVehicleBrandError);
        }
        if ((0x30200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.vehiclePlateInput, vehiclePlate);
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
            // The date is one-way: no inverse listener is attached to oilChangeDateInput, so its
            // text changes only through the form's LiveData. The pattern gives a two-digit day and
            // month and a four-digit year. Locale.ENGLISH keeps the digits Western whatever the
            // device locale. A null date clears the text.
            TextViewBindingAdapter.setText(this.oilChangeDateInput, oilChangeDate != null ? new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(oilChangeDate) : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True for any bit, so it stays true from construction until the first pass clears the
        // 0x20000 set by invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Only bit 0x20000 is left, which every mask in
        // executeBindings includes, so the next pass recomputes all values and attaches the
        // listeners.
        synchronized (this) {
            this.dirtyFlags = 131072;
        }
        requestRebind();
    }
}
