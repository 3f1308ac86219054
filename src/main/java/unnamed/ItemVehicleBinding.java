/*
 * Fills one vehicle row. setVehicle, or setVariable with id 42, stores the vehicle, sets bit 1 and
 * schedules a rebind. executeBindings then writes the registration, brand plus model, next
 * oil-change date and the root's activated state, rewriting all of them on every pass.
 * vehicleImage and oilChangeDateLabel are mapped for callers, but the pass leaves them as the
 * layout set them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData;

/**
 * Binding of item_vehicle (written for the layout in res/layout): one vehicle of the list, its
 * registration, brand and model and next oil-change date; a selected row is shown activated.
 * Variable 42 is the vehicle, as in the other vehicle bindings. Dirty bits: 1 vehicle; 2 redoes
 * all.
 */
public class ItemVehicleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the five ids take slots 1 to 5 and the array size is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_vehicle, 1);
        sViewsWithIds.put(R.id.tv_reg_no, 2);
        sViewsWithIds.put(R.id.tv_brand_model, 3);
        sViewsWithIds.put(R.id.tv_oil_change_date, 4);
        sViewsWithIds.put(R.id.oil_change_date, 5);
    }

    public final ImageView vehicleImage;
    public final TextView regNoText;
    public final TextView brandModelText;
    public final TextView oilChangeDateLabel;
    public final TextView oilChangeDateText;
    private VehicleData mVehicle;
    /**
     * -1 sets every bit, so the binding reports pending work until its first pass runs.
     */
    private long mDirtyFlags = -1;

    public ItemVehicleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemVehicleBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // No observable slots: changes inside VehicleData reach the row only through another
        // setVehicle call.
        super(bindingComponent, root, 0);
        this.vehicleImage = (ImageView) views[1];
        this.regNoText = (TextView) views[2];
        this.brandModelText = (TextView) views[3];
        this.oilChangeDateLabel = (TextView) views[4];
        this.oilChangeDateText = (TextView) views[5];
        // Clears the layout's binding tag on the root before setRootTag attaches this binding to
        // it.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setVehicle(VehicleData vehicle) {
        this.mVehicle = vehicle;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding that variable 42 changed; the view update itself
        // comes from requestRebind.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 42 is taken; any other id returns false, telling the caller that this layout has
        // no such variable.
        if (42 == variableId) {
            setVehicle((VehicleData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        VehicleData vehicle = this.mVehicle;
        TextViewBindingAdapter.setText(this.regNoText, vehicle != null ? vehicle.getRegNo() : null);
        TextViewBindingAdapter.setText(this.brandModelText,
                vehicle != null ? vehicle.getBrandDisplayName() + " " + vehicle.getModelDisplayName() : null);
        TextViewBindingAdapter.setText(this.oilChangeDateText, vehicle != null ? vehicle.getNextOilChangeFormattedDate() : null);
        // isSelected is compared with Boolean.TRUE, so a null result counts as unselected instead
        // of failing on unboxing; a null vehicle also leaves the row unactivated.
        getRoot().setActivated(vehicle != null && Boolean.TRUE.equals(vehicle.isSelected()));
    }
}
