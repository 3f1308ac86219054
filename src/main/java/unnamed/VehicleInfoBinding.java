/*
 * Binds a vehicle-details form to three inputs: a VehicleData object, a VehicleInfoViewModel whose
 * repository supplies four LiveData values and two focus listeners, and a ClickPresenter that
 * receives taps. Setters and LiveData callbacks each OR a bit into dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * inputs changed. Text edits flow back through four inverse listeners into VehicleData setters,
 * and six click listeners funnel into onClick, which forwards to the presenter. Listeners and text
 * watchers are attached only on the pass that follows invalidateAll.
 */
package unnamed;

import android.text.TextUtils;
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import androidx.lifecycle.MutableLiveData;

public class VehicleInfoBinding
extends VehicleFormBinding
implements BindingClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps layout view ids to slots 17 to 35 of the array that mapBindings builds, and the
     * constructor passes those slots to the superclass.
     */
    private static final SparseIntArray viewIdIndexMap;
    /**
     * Six click listeners, each created with its own source id from 1 to 6, which onClick switches
     * on to decide what it passes to the presenter.
     */
    private final View.OnClickListener stationClickListener;
    private final View.OnClickListener dateClickListener;
    private final View.OnClickListener brandClickListener;
    private final View.OnClickListener modelClickListener;
    private final View.OnClickListener headerClickListener;
    private final View.OnClickListener lubricantClickListener;
    /**
     * Inverse listener for the current-mileage field: it reads the field's text and stores it
     * through setCurrentAnnulMileage. When no vehicle is bound, the edit stays only in the view.
     */
    private InverseBindingListener annulMileageWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String mileage = TextViewBindingAdapter.getTextString(currentMileageInput);
            VehicleData vehicleData = VehicleInfoBinding.this.vehicle;
            // hasVehicle is 1 or 0, so a null vehicle skips the write instead of throwing.
            int hasVehicle = vehicleData != null ? 1 : 0;
            if (hasVehicle != 0) {
                vehicleData.setCurrentAnnulMileage(mileage);
            }
        }
    };
    /**
     * Same pattern for the annual-mileage field, writing through setAnnualMileage.
     */
    private InverseBindingListener annualMileageWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String mileage = TextViewBindingAdapter.getTextString(annualMileageInput);
            VehicleData vehicleData = VehicleInfoBinding.this.vehicle;
            int hasVehicle = vehicleData != null ? 1 : 0;
            if (hasVehicle != 0) {
                vehicleData.setAnnualMileage(mileage);
            }
        }
    };
    /**
     * Same pattern for the registration field, writing through setRegNo.
     */
    private InverseBindingListener regNoWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String registrationNo = TextViewBindingAdapter.getTextString(regNoInput);
            VehicleData vehicleData = VehicleInfoBinding.this.vehicle;
            int hasVehicle = vehicleData != null ? 1 : 0;
            if (hasVehicle != 0) {
                vehicleData.setRegNo(registrationNo);
            }
        }
    };
    /**
     * Same pattern for the engine-type field, writing through setEngineType.
     */
    private InverseBindingListener engineTypeWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String engineTypeText = TextViewBindingAdapter.getTextString(engineTypeInput);
            VehicleData vehicleData = VehicleInfoBinding.this.vehicle;
            int hasVehicle = vehicleData != null ? 1 : 0;
            if (hasVehicle != 0) {
                vehicleData.setEngineType(engineTypeText);
            }
        }
    };
    /**
     * Bits: 1 is the annual-mileage error, 2 the current-mileage error, 4 the date and 8 the
     * lubricant message (the LiveData local fields 0 to 3). 16 is the presenter, 32 the vehicle,
     * 64 the state and 128 a full invalidation. Reads and writes happen under synchronized(this).
     */
    private long dirtyFlags;
    /**
     * Root view, taken from slot 0 of the bindings array.
     */
    private final ScrollView scrollView;

    static {
        // No included layouts are registered for mapBindings.
        includes = null;
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.addVehicleInfoHeader, 17);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.mandatoryFields, 18);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.lyt_regNo, 19);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.vehicleBrandLyt, 20);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.lyt_vbrand, 21);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.modelNameLyt, 22);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.lyt_vModel, 23);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.lyt_vengine, 24);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.lyt_et_mil, 25);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.lyt_actual_mil, 26);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.lastOilChangeStationLyt, 27);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.oilChangeStation, 28);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.lastOilChangedateLyt, 29);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.lyt_last_oilchange_date, 30);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.lubesShadow, 31);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.spinnerLubricantAdd, 32);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.libricantRecycler, 33);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.spinnerShadowLubricant, 34);
        viewIdIndexMap.put(com.cynovia.loyaltyapp.mauritius.R.id.progress, 35);
    }

    public VehicleInfoBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 36-slot array covering indexes 0 to 35. Slots 17 to 35 come from the
        // id map, and the root plus the sixteen bound views sit below 17.
        this(bindingComponent, view, VehicleInfoBinding.mapBindings(bindingComponent, view, 36, includes, viewIdIndexMap));
    }

    private VehicleInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the count of local observable fields, matching the LiveData registrations 0 to
        // 3 made in executeBindings.
        super(bindingComponent, view, 4, (TextView)bindings[17], (Button)bindings[14], (TextView)bindings[8], (EditText)bindings[7], (EditText)bindings[5], (EditText)bindings[10], (EditText)bindings[1], (EditText)bindings[3], (EditText)bindings[2], (EditText)bindings[4], (TextView)bindings[6], (ImageView)bindings[16], (ImageView)bindings[15], (TextView)bindings[11], (EditText)bindings[9], (LinearLayout)bindings[27], (LinearLayout)bindings[29], (RecyclerView)bindings[33], (View)bindings[31], (TextView)bindings[12], (TextView)bindings[13], (TextInputLayout)bindings[26], (TextInputLayout)bindings[25], (TextInputLayout)bindings[30], (TextInputLayout)bindings[19], (TextInputLayout)bindings[23], (TextInputLayout)bindings[21], (TextInputLayout)bindings[24], (TextView)bindings[18], (LinearLayout)bindings[22], (TextInputLayout)bindings[28], (ProgressBar)bindings[35], (Spinner)bindings[32], (View)bindings[34], (LinearLayout)bindings[20]);
        // All bits are set first. invalidateAll at the end replaces them with 128, so the first
        // pass runs every branch.
        this.dirtyFlags = -1;
        // Tags on the root and the sixteen bound views are cleared now that mapBindings has placed
        // them in the array.
        this.actionButton.setTag(null);
        this.currentMileageError.setTag(null);
        this.currentMileageInput.setTag(null);
        this.annualMileageInput.setTag(null);
        this.lastOilChangeDateInput.setTag(null);
        this.regNoInput.setTag(null);
        this.modelNameInput.setTag(null);
        this.brandNameView.setTag(null);
        this.engineTypeInput.setTag(null);
        this.annualMileageError.setTag(null);
        this.modelIcon.setTag(null);
        this.lubricantIcon.setTag(null);
        this.lastOilChangeDateError.setTag(null);
        this.stationNameView.setTag(null);
        this.lubricantLabel.setTag(null);
        this.lubricantError.setTag(null);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.setRootTag(view);
        // Ids: 1 brand name, 2 station name, 3 date field, 4 action button, 5 lubricant icon, 6
        // model icon, matching where executeBindings attaches each listener.
        this.stationClickListener = new BindingClickListener(this, 2);
        this.dateClickListener = new BindingClickListener(this, 3);
        this.brandClickListener = new BindingClickListener(this, 1);
        this.modelClickListener = new BindingClickListener(this, 6);
        this.headerClickListener = new BindingClickListener(this, 4);
        this.lubricantClickListener = new BindingClickListener(this, 5);
        this.invalidateAll();
    }

    /**
     * Handles the date LiveData (local field 2). A LiveData change arrives with fieldId 0, which
     * sets bit 4 and returns true so a rebind follows. Any other fieldId returns false and marks
     * nothing.
     */
    private boolean onDateChanged(MutableLiveData<Date> liveValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long flags = this.dirtyFlags;
            boolean changed = true;
            this.dirtyFlags = flags | 4;
            return changed;
        }
    }

    /**
     * Handles the annual-mileage error LiveData (local field 0) and sets bit 1.
     */
    private boolean onField0Changed(MutableLiveData<String> liveValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long flags = this.dirtyFlags;
            boolean changed = true;
            this.dirtyFlags = flags | 1;
            return changed;
        }
    }

    /**
     * Handles the current-mileage error LiveData (local field 1) and sets bit 2.
     */
    private boolean onField1Changed(MutableLiveData<String> liveValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long flags = this.dirtyFlags;
            boolean changed = true;
            this.dirtyFlags = flags | 2;
            return changed;
        }
    }

    /**
     * Handles the lubricant message LiveData (local field 3) and sets bit 8.
     */
    private boolean onField3Changed(MutableLiveData<String> liveValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long flags = this.dirtyFlags;
            boolean changed = true;
            this.dirtyFlags = flags | 8;
            return changed;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onField3Changed((MutableLiveData)object, fieldId);
            }
            case 2: {
                return this.onDateChanged((MutableLiveData)object, fieldId);
            }
            case 1: {
                return this.onField1Changed((MutableLiveData)object, fieldId);
            }
            case 0: 
        }
        return this.onField0Changed((MutableLiveData)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (20 == variableId) {
            this.setViewModel((ClickPresenter)object);
        } else if (42 == variableId) {
            this.setVehicle((VehicleData)object);
        } else {
            if (60 != variableId) return false;
            this.setState((VehicleInfoViewModel)object);
        }
        return true;
    }

    @Override
    public void setViewModel(ClickPresenter clickPresenter) {
        this.viewModel = clickPresenter;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setVehicle(VehicleData vehicleData) {
        this.vehicle = vehicleData;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setState(VehicleInfoViewModel vehicleInfoViewModel) {
        this.state = vehicleInfoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasPresenter;
        switch (sourceId) {
            case 6: {
                ClickPresenter clickPresenter = this.viewModel;
                hasPresenter = clickPresenter != null;
                if (!hasPresenter) break;
                clickPresenter.onClick(view, null, null);
                break;
            }
            case 5: {
                ClickPresenter clickPresenter = this.viewModel;
                hasPresenter = clickPresenter != null;
                if (!hasPresenter) break;
                clickPresenter.onClick(view, null, null);
                break;
            }
            case 4: {
                ClickPresenter clickPresenter = this.viewModel;
                VehicleData vehicleData = this.vehicle;
                hasPresenter = clickPresenter != null;
                if (!hasPresenter) break;
                clickPresenter.onClick(view, vehicleData, null);
                break;
            }
            case 3: {
                ClickPresenter clickPresenter = this.viewModel;
                VehicleData vehicleData = this.vehicle;
                hasPresenter = clickPresenter != null;
                if (!hasPresenter) break;
                clickPresenter.onClick(view, vehicleData, null);
                break;
            }
            case 2: {
                ClickPresenter clickPresenter = this.viewModel;
                VehicleData vehicleData = this.vehicle;
                hasPresenter = clickPresenter != null;
                if (!hasPresenter) break;
                clickPresenter.onClick(view, vehicleData, null);
                break;
            }
            case 1: {
                ClickPresenter clickPresenter = this.viewModel;
                VehicleData vehicleData = this.vehicle;
                hasPresenter = clickPresenter != null;
                if (!hasPresenter) break;
                clickPresenter.onClick(view, vehicleData, null);
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Takes and clears the bits under the lock. Bits set while this pass runs stay in
            // dirtyFlags and are handled by the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VehicleData vehicleData = this.vehicle;
        VehicleInfoViewModel vehicleInfoViewModel = this.state;
        // Vehicle fields are read only when bit 32 or 128 is set. Example: after setVehicle alone,
        // flags is 0x20, and 0x20 & 0xa0 is nonzero, so every vehicle text is rewritten. 0x20 &
        // 0xcf is zero, so the LiveData branches are skipped.
        long vehicleDirty = flags & 0xa0L;
        String lastOilChangeDate;
        String annualMileage;
        String currentAnnulMileage;
        int hasLastOilChangeDate;
        String currentMileageDescription;
        String annualMileageDescription;
        String engineType;
        String modelDisplayName;
        String oilChangePlace;
        String brandDisplayName;
        String regNo;
        if (vehicleDirty != 0L) {
            if (vehicleData != null) {
                engineType = vehicleData.getEngineType();
                lastOilChangeDate = vehicleData.getLastOilChangeDate();
                modelDisplayName = vehicleData.getModelDisplayName();
                currentAnnulMileage = vehicleData.getCurrentAnnulMileage();
                oilChangePlace = vehicleData.getOilChangePlace();
                brandDisplayName = vehicleData.getBrandDisplayName();
                regNo = vehicleData.getRegNo();
                annualMileage = vehicleData.getAnnualMileage();
            } else {
                // A null vehicle turns every vehicle-backed text into null, which clears those
                // fields below.
                annualMileage = null;
                currentAnnulMileage = null;
                engineType = null;
                lastOilChangeDate = null;
                modelDisplayName = null;
                oilChangePlace = null;
                brandDisplayName = null;
                regNo = null;
            }
            if (lastOilChangeDate != null) {
                hasLastOilChangeDate = 1;
            } else {
                hasLastOilChangeDate = 0;
            }
            // The accessibility text joins two resource strings and the mileage with spaces. A
            // null mileage is appended as the text "null".
            currentMileageDescription = this.currentMileageInput.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.current_mil) + " "
                    + this.currentMileageInput.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.mandatory_field) + " "
                    + currentAnnulMileage;
            annualMileageDescription = this.annualMileageInput.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.eta_mil) + " "
                    + this.annualMileageInput.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.mandatory_field) + " "
                    + annualMileage;
            if (vehicleDirty != 0L) {
                if (hasLastOilChangeDate != 0) {
                    // 0x200 and 0x100 are branch bits set only on this pass's copy of flags, never
                    // stored in dirtyFlags. Only 0x200 is read, at the empty-date check.
                    flags |= 0x200L;
                } else {
                    flags |= 0x100L;
                }
            }
        } else {
            annualMileage = null;
            currentMileageDescription = null;
            annualMileageDescription = null;
            engineType = null;
            modelDisplayName = null;
            oilChangePlace = null;
            currentAnnulMileage = null;
            lastOilChangeDate = null;
            hasLastOilChangeDate = 0;
            brandDisplayName = null;
            regNo = null;
        }
        boolean currentMileageErrorVisible;
        boolean lubricantErrorVisible;
        boolean annualMileageErrorVisible;
        Date date;
        View.OnFocusChangeListener annualMileageFocusListener;
        View.OnFocusChangeListener currentMileageFocusListener;
        // Mask 0xcf covers the state bit, the initial pass or any of the four LiveData bits. The
        // repository is fetched once here and shared by each sub-branch.
        if ((flags & 0xcfL) != 0L) {
            VehicleApiRepository formState;
            if (vehicleInfoViewModel != null) {
                formState = vehicleInfoViewModel.getRepository();
            } else {
                formState = null;
            }
            if ((flags & 0xc1L) != 0L) {
                LiveData data;
                if (formState != null) {
                    data = formState.getAnnualMileageError();
                } else {
                    data = null;
                }
                // Points local field 0 at the current annual-mileage LiveData, or at none when it
                // is null, so later value changes reach onFieldChange as local id 0.
                this.updateLiveDataRegistration(0, data);
                String errorText;
                if (data != null) {
                    errorText = (String) data.getValue();
                } else {
                    errorText = null;
                }
                // Visible unless the text is exactly empty. "" hides the error, while null
                // (including when there is no state or repository) and any other text show it.
                annualMileageErrorVisible = !(errorText != null ? errorText.equals("") : false);
            } else {
                annualMileageErrorVisible = false;
            }
            if ((flags & 0xc2L) != 0L) {
                LiveData data;
                if (formState != null) {
                    data = formState.getCurrentMileageError();
                } else {
                    data = null;
                }
                // Local field 1 tracks the current-mileage error, with the same visibility rule as
                // above.
                this.updateLiveDataRegistration(1, data);
                String errorText;
                if (data != null) {
                    errorText = (String) data.getValue();
                } else {
                    errorText = null;
                }
                currentMileageErrorVisible = !(errorText != null ? errorText.equals("") : false);
            } else {
                currentMileageErrorVisible = false;
            }
            // Focus listeners change only with the state or on the first pass, never on a LiveData
            // bit alone.
            if ((flags & 0xc0L) != 0L && formState != null) {
                currentMileageFocusListener = formState.getCurrentMileageFocusListener();
                annualMileageFocusListener = formState.getAnnualMileageFocusListener();
            } else {
                currentMileageFocusListener = null;
                annualMileageFocusListener = null;
            }
            if ((flags & 0xc4L) != 0L) {
                LiveData data;
                if (formState != null) {
                    data = formState.getDateLiveData();
                } else {
                    data = null;
                }
                // Local field 2 tracks the date. Its value is cast to Date and formatted further
                // down.
                this.updateLiveDataRegistration(2, data);
                if (data != null) {
                    date = (Date) data.getValue();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }
            if ((flags & 0xc8L) != 0L) {
                LiveData data;
                if (formState != null) {
                    data = formState.getLubricantMessage();
                } else {
                    data = null;
                }
                // Local field 3 tracks the lubricant message, with the same empty-string rule for
                // visibility.
                this.updateLiveDataRegistration(3, data);
                String errorText;
                if (data != null) {
                    errorText = (String) data.getValue();
                } else {
                    errorText = null;
                }
                lubricantErrorVisible = !(errorText != null ? errorText.equals("") : false);
            } else {
                lubricantErrorVisible = false;
            }
        } else {
            date = null;
            lubricantErrorVisible = false;
            annualMileageFocusListener = null;
            currentMileageErrorVisible = false;
            annualMileageErrorVisible = false;
            currentMileageFocusListener = null;
        }
        // Bit 0x200 is set only when the date string is non-null, so this is true just for an
        // empty non-null string. A null date gives false.
        boolean lastOilChangeDateEmpty = (flags & 0x200L) != 0L ? TextUtils.isEmpty(lastOilChangeDate) : false;
        long vehicleRebind = flags & 0xa0L;
        boolean lastOilChangeDateErrorVisible;
        if (vehicleRebind != 0L) {
            // Example: "" shows the date error, while null or any non-empty text hides it.
            lastOilChangeDateErrorVisible = hasLastOilChangeDate == 0 ? false : lastOilChangeDateEmpty;
        } else {
            lastOilChangeDateErrorVisible = false;
        }
        // Listeners and the static description are only set on the initial bind.
        if ((flags & 0x80L) != 0L) {
            this.actionButton.setOnClickListener(this.headerClickListener);
            // Each watcher passes its inverse listener as the last argument so edits flow back
            // into the vehicle. The three nulls mean no before, during or after text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.currentMileageInput, null, null, null, this.annulMileageWatcher);
            TextViewBindingAdapter.setTextWatcher(this.annualMileageInput, null, null, null, this.annualMileageWatcher);
            this.lastOilChangeDateInput.setOnClickListener(this.dateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.regNoInput, null, null, null, this.regNoWatcher);
            this.brandNameView.setOnClickListener(this.brandClickListener);
            TextViewBindingAdapter.setTextWatcher(this.engineTypeInput, null, null, null, this.engineTypeWatcher);
            this.modelIcon.setOnClickListener(this.modelClickListener);
            this.lubricantIcon.setOnClickListener(this.lubricantClickListener);
            this.stationNameView.setOnClickListener(this.stationClickListener);
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.lubricantLabel.setContentDescription(this.lubricantLabel.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.lubricant)
                        + " " + this.lubricantLabel.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.mandatory_field));
            }
        }
        if ((flags & 0xc2L) != 0L) {
            // Each visibility update runs only when its own LiveData bit, the state bit or the
            // initial bit is present.
            BindingAdapters.setVisible(this.currentMileageError, currentMileageErrorVisible);
        }
        if (vehicleRebind != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.currentMileageInput.setContentDescription(currentMileageDescription);
                this.annualMileageInput.setContentDescription(annualMileageDescription);
            }
            // When the new text differs from what is shown, writing it can fire the watchers
            // attached above, and the inverse listeners then write that value back into the
            // vehicle.
            TextViewBindingAdapter.setText(this.currentMileageInput, currentAnnulMileage);
            TextViewBindingAdapter.setText(this.annualMileageInput, annualMileage);
            TextViewBindingAdapter.setText(this.regNoInput, regNo);
            TextViewBindingAdapter.setText(this.modelNameInput, modelDisplayName);
            TextViewBindingAdapter.setText(this.brandNameView, brandDisplayName);
            TextViewBindingAdapter.setText(this.engineTypeInput, engineType);
            BindingAdapters.setVisible(this.lastOilChangeDateError, lastOilChangeDateErrorVisible);
            TextViewBindingAdapter.setText(this.stationNameView, oilChangePlace);
        }
        if ((flags & 0xc0L) != 0L) {
            // A null listener, as when there is no state or repository, removes the previous focus
            // listener.
            this.currentMileageInput.setOnFocusChangeListener(currentMileageFocusListener);
            this.annualMileageInput.setOnFocusChangeListener(annualMileageFocusListener);
        }
        if ((flags & 0xc4L) != 0L) {
            // The date is shown as day/month/four-digit year using the English locale, and a null
            // date clears the field.
            TextViewBindingAdapter.setText(this.lastOilChangeDateInput, date != null ? new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date) : null);
        }
        if ((flags & 0xc1L) != 0L) {
            BindingAdapters.setVisible(this.annualMileageError, annualMileageErrorVisible);
        }
        if ((flags & 0xc8L) != 0L) {
            BindingAdapters.setVisible(this.lubricantError, lubricantErrorVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bit 16, which only a presenter change sets.
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 128 rather than OR-ing. Every mask in executeBindings
            // includes 0x80, so the next pass refreshes every view and reattaches all listeners.
            this.dirtyFlags = 128;
        }
        this.requestRebind();
    }

}
