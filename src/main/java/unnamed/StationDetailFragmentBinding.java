/*
 * Concrete station-detail binding that watches three LiveData values of the view model and
 * rewrites only the views whose data changed. Each LiveData, and the view model, owns a bit in
 * mDirtyFlags, set by onFieldChange and setViewModel. requestRebind then schedules
 * executeBindings, which takes and clears the flags, re-reads the LiveData it needs, re-registers
 * them by slot and sets the texts. Clicks on three views return through numbered
 * BindingClickListeners into onClick, which forwards to the view model. setStationDetail and
 * setLocation only store their argument.
 */
package unnamed;

import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Loc;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.SelectedStationData;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.StationDetailViewModel;

public class StationDetailFragmentBinding extends StationDetailBindingBase implements BindingClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 1 for the manipulated selected-station data, 2 for the selected station, 4 for the
     * distance, 32 for the view model and 64 for a full refresh; no code sets 8 or 16. It starts
     * with every bit set, though the constructor's invalidateAll replaces that with 64.
     */
    private long mDirtyFlags = -1L;
    public StationDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 37 slots: 0–11 are found through the layout's binding tags, and 12–36 through the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37,
                sIncludes, sViewsWithIds));
    }
    private StationDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: slots 0, 1 and 2 for the LiveData registered in executeBindings. The
        // casts reach the base constructor's parameters by position, so reordering either list
        // hands views to the wrong fields or throws ClassCastException.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[34]
                , (androidx.recyclerview.widget.RecyclerView) bindings[35]
                , (androidx.constraintlayout.widget.Guideline) bindings[30]
                , (androidx.constraintlayout.widget.Guideline) bindings[33]
                , (androidx.constraintlayout.widget.Guideline) bindings[31]
                , (androidx.constraintlayout.widget.Guideline) bindings[29]
                , (androidx.constraintlayout.widget.Guideline) bindings[32]
                , (androidx.constraintlayout.widget.Guideline) bindings[27]
                , (androidx.constraintlayout.widget.Guideline) bindings[28]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[24]
                , (android.view.View) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[25]
        );
        // These twelve views were found by their binding tags (slots 0–11); the tags are cleared
        // now that the views are held in fields.
        this.navigationImageView.setTag(null);
        this.expandToggle.setTag(null);
        this.scrollView.setTag(null);
        this.distanceTextView.setTag(null);
        this.dotTextView.setTag(null);
        this.addressTextView.setTag(null);
        this.navigationTextView.setTag(null);
        this.telephoneTextView.setTag(null);
        this.cityTextView.setTag(null);
        this.stationIdTextView.setTag(null);
        this.stationNameTextView.setTag(null);
        this.vehicleTypeTextView.setTag(null);
        setRootTag(root);
        // listeners
        weeklyTimingClickListener = new BindingClickListener(this, 1);
        navigationClickListener = new BindingClickListener(this, 2);
        backClickListener = new BindingClickListener(this, 3);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized because setViewModel and onFieldChange also change the flags, and
        // executeBindings clears them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 64 alone is enough, since every mask in executeBindings
            // includes 64.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData changes, with the slot given to
        // updateLiveDataRegistration; returning true makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedStationData((LiveData) object, fieldId);
            case 1 :
                return onChangeStationDatum((LiveData) object, fieldId);
            case 2 :
                return onChangeLocationDistance((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds getManipulatedSelectedStationData. Its bit, 1, drives only the vehicle-type
     * text.
     */
    private boolean onChangeSelectedStationData(LiveData<SelectedStationData> selectedStationData, int fieldId) {
        // Only fieldId 0, a change of the LiveData's own value, marks the bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }
    /**
     * Slot 1 holds getSelectedStationData; bit 2 refreshes the address, phone, city, station id
     * and name.
     */
    private boolean onChangeStationDatum(LiveData<Datum> stationDatum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }
    /**
     * Slot 2 holds getLocationDistanceInMiles; bit 4 refreshes only the distance text.
     */
    private boolean onChangeLocationDistance(LiveData<Double> locationDistance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 9, 53 and 59 route to setLocation, setStationDetail and setViewModel; any
        // other id returns false, telling the caller it was not taken.
        if (9 == variableId) {
            setLocation((Location) variable);
        }
        else if (53 == variableId) {
            setStationDetail((Datum) variable);
        }
        else if (59 == variableId) {
            setViewModel((StationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStationDetail(Datum stationDatum) {
        // Only stored: it sets no dirty bit, requests no rebind, and executeBindings never reads
        // mStationDatum.
        this.mStationDatum = stationDatum;
    }

    @Override
    public void setViewModel(StationDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every LiveData mask, so a new view model makes the next bind fetch and
            // register all three LiveData again.
            mDirtyFlags |= 32L;
        }
        // 59 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setLocation(Location Location) {
        // Only stored; no bind reads mLocation.
        this.mLocation = Location;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets fresh bits and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Datum ldataStationDatum = null;
        String ldataStationDatumId = null;
        Loc ldataStationDatumLoc = null;
        String ldataStationAddress = null;
        StationDetailViewModel viewModel = mViewModel;
        double ldataLocationDistance = 0;
        LiveData viewModelSelectedStationData = null;
        LiveData viewModelManipulatedSelectedStationData = null;
        LiveData viewModelLocationDistanceInMiles = null;
        SelectedStationData ldataSelectedStationData = null;
        String ldataSelectedStationVehicleType = null;
        String ldataStationAddressPhoneNumber = null;
        String ldataStationDatumLocCity = null;
        String stationIdText = null;
        String ldataStationDatumName = null;
        String ldataStationDatumLocCityText = null;
        Double ldataLocationDistanceValue = null;

        // 103 = 64 | 32 | 4 | 2 | 1: any reason at all to read the view model's data.
        if ((dirtyFlags & 103) != 0) {
            // 97 = 64 | 32 | 1. For example, flags of 4 (distance only) skip this block and the
            // next, so only the distance text is rewritten.
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    viewModelManipulatedSelectedStationData = viewModel.getManipulatedSelectedStationData();
                }
                // Registration runs even with a null LiveData, which unregisters slot 0, so an
                // earlier view model's data no longer triggers binds.
                updateLiveDataRegistration(0, viewModelManipulatedSelectedStationData);

                if (viewModelManipulatedSelectedStationData != null) {
                    ldataSelectedStationData = (SelectedStationData) viewModelManipulatedSelectedStationData.getValue();
                }

                if (ldataSelectedStationData != null) {
                    ldataSelectedStationVehicleType = ldataSelectedStationData.getVehicleType();
                }
            }
            // 98 = 64 | 32 | 2.
            if ((dirtyFlags & 98) != 0) {
                if (viewModel != null) {
                    viewModelSelectedStationData = viewModel.getSelectedStationData();
                }
                updateLiveDataRegistration(1, viewModelSelectedStationData);

                if (viewModelSelectedStationData != null) {
                    ldataStationDatum = (Datum) viewModelSelectedStationData.getValue();
                }

                if (ldataStationDatum != null) {
                    ldataStationDatumId = ldataStationDatum.getId();
                    ldataStationDatumLoc = ldataStationDatum.getLoc();
                    ldataStationAddressPhoneNumber = ldataStationDatum.getTelephone();
                    ldataStationAddress = ldataStationDatum.getAddr();
                    ldataStationDatumName = ldataStationDatum.getName();
                }

                // Formatted even when no station is present, in which case the id argument is
                // null.
                stationIdText = stationIdTextView.getResources().getString(R.string.stationId, ldataStationDatumId);

                if (ldataStationDatumLoc != null) {
                    ldataStationDatumLocCity = ldataStationDatumLoc.getCity();
                }
                // String concatenation turns a null city into the text null.
                ldataStationDatumLocCityText = ldataStationDatumLocCity + "";
            }
            // 100 = 64 | 32 | 4.
            if ((dirtyFlags & 100) != 0) {
                if (viewModel != null) {
                    viewModelLocationDistanceInMiles = viewModel.getLocationDistanceInMiles();
                }
                updateLiveDataRegistration(2, viewModelLocationDistanceInMiles);

                if (viewModelLocationDistanceInMiles != null) {
                    ldataLocationDistanceValue = (Double) viewModelLocationDistanceInMiles.getValue();
                }

                if (ldataLocationDistanceValue != null) {
                    // Unboxed only when a value is present; otherwise the distance stays 0.
                    ldataLocationDistance = ldataLocationDistanceValue;
                }
            }
        }

        // The listeners and the dot text are set only on a full refresh (bit 64), since they never
        // depend on data.
        if ((dirtyFlags & 64) != 0) {
            navigationImageView.setOnClickListener(navigationClickListener);
            expandToggle.setOnClickListener(weeklyTimingClickListener);

            TextView dotText = this.dotTextView;
            TextViewBindingAdapter.setText(dotText, dotText.getResources().getString(R.string.dot));

            navigationTextView.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 100) != 0) {
            // Locale.ENGLISH keeps a dot as the decimal separator: 3.46 becomes 3.5 km, and a
            // missing distance 0.0 km.
            TextViewBindingAdapter.setText(distanceTextView, String.format(Locale.ENGLISH, "%.1f km", ldataLocationDistance));
        }

        // Any of these values is null when the view model or the station is missing, which leaves
        // the view empty.
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(addressTextView, ldataStationAddress);
            TextViewBindingAdapter.setText(telephoneTextView, ldataStationAddressPhoneNumber);
            TextViewBindingAdapter.setText(cityTextView, ldataStationDatumLocCityText);
            TextViewBindingAdapter.setText(stationIdTextView, stationIdText);
            TextViewBindingAdapter.setText(stationNameTextView, ldataStationDatumName);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(vehicleTypeTextView, ldataSelectedStationVehicleType);
        }
    }

    /**
     * Assigned in the constructor once super returns, then reused across binds.
     */
    private final View.OnClickListener weeklyTimingClickListener;

    private final View.OnClickListener navigationClickListener;

    private final View.OnClickListener backClickListener;

    /**
     * callbackArg_0 is the number given to the BindingClickListener: 1 for expandToggle, 2 for
     * navigationImageView, 3 for navigationTextView. With a null view model every tap does
     * nothing.
     */
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        boolean viewModelIsValidView = false;
        StationDetailViewModel viewModel;
        switch (callbackArg_0) {
            // Opens the weekly timetable through the view model.
            case 1 :

                viewModel = this.mViewModel;
                if ((viewModel != null))
                    viewModel.showWeeklyTiming();
                break;

            case 2: {

                viewModel = this.mViewModel;
                viewModelIsValidView = viewModel != null;
                if (viewModelIsValidView) {
                    viewModel.onNavigationClicked();
                }
                break;
            }

            // The navigationTextView tap, registered as backClickListener, calls the same
            // onNavigationClicked as the navigation image.
            case 3:{
                viewModel = this.mViewModel;
                viewModelIsValidView = viewModel != null;
                if (viewModelIsValidView) {
                    viewModel.onNavigationClicked();
                }
                break;
            }
        }
    }

    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Lists only the views without a binding tag. The ids textOpen, textCloses and textView6
        // land in statusText, closingTimeText and closingTimeLabel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentConstraintLayout, 12);
        sViewsWithIds.put(R.id.imageTiming, 13);
        sViewsWithIds.put(R.id.imageView4, 14);
        sViewsWithIds.put(R.id.imageView5, 15);
        sViewsWithIds.put(R.id.textOpen, 16);
        sViewsWithIds.put(R.id.textCloses, 17);
        sViewsWithIds.put(R.id.textAmenities, 18);
        sViewsWithIds.put(R.id.textFuelAvailability, 19);
        sViewsWithIds.put(R.id.textVehicle, 20);
        sViewsWithIds.put(R.id.yellowView, 21);
        sViewsWithIds.put(R.id.yellowView1, 22);
        sViewsWithIds.put(R.id.view3, 23);
        sViewsWithIds.put(R.id.textView6, 24);
        sViewsWithIds.put(R.id.yellowView2, 25);
        sViewsWithIds.put(R.id.stationLayout, 26);
        sViewsWithIds.put(R.id.guidelineLeftItem, 27);
        sViewsWithIds.put(R.id.guidelineRightItem, 28);
        sViewsWithIds.put(R.id.guideline8dp, 29);
        sViewsWithIds.put(R.id.guideline16dp, 30);
        sViewsWithIds.put(R.id.guideline18dp, 31);
        sViewsWithIds.put(R.id.guideline8dpRight, 32);
        sViewsWithIds.put(R.id.guideline16dpRight, 33);
        sViewsWithIds.put(R.id.amenitiesRecyclerView, 34);
        sViewsWithIds.put(R.id.fuelRecyclerView, 35);
        sViewsWithIds.put(R.id.weeklyTimingDetailsRecyclerView, 36);
    }

}
