/*
 * Binds the vehicle list layout to two variables: a ClickPresenter stored by setFragment, which
 * receives clicks from three text views, and a Boolean stored by setAddVehicleFlow, which toggles
 * the visibility of five views. Setters set dirty bits and request a rebind. executeBindings
 * attaches the three click listeners only on a full rebind, and reapplies visibility when the
 * Boolean's bit or the full-rebind bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

public class VehicleListBinding extends VehicleBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_INDEXES;
    private final ConstraintLayout rootLayout;

    /**
     * Each listener carries its own source id (1, 2 or 3), which BindingClickListener passes back
     * to onClick.
     */
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    // Dirty bits: 0x1 view model, 0x2 loading, 0x4 full rebind.
    private long mDirtyFlags = -1L;

    public VehicleListBinding(DataBindingComponent bindingComponent, View view) {
        // Scans the view tree into 12 slots; with no includes, slots 9 to 11 come from
        // VIEW_ID_INDEXES.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, INCLUDES, VIEW_ID_INDEXES));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Ids must match those the setters pass to notifyPropertyChanged. Any other id returns false.
        if (20 == variableId) {
            this.setFragment((ClickPresenter) variable);

        } else if (32 == variableId) {
            this.setAddVehicleFlow((Boolean) variable);

        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setFragment(ClickPresenter viewModel) {
        // The presenter is read at click time in onClick, so no view needs rebinding when it
        // changes; the bit still marks the binding as pending.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setAddVehicleFlow(Boolean loading) {
        // Sets bit 0x2, which executeBindings uses to reapply the visibility of five views.
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // All three ids forward the same presenter call with the clicked view and two null
        // arguments, so the presenter tells the buttons apart by the view. A null presenter
        // ignores the click.
        switch (sourceId) {
            case 1 : {
                ClickPresenter localViewModel = this.viewModel;
                boolean viewModelNotNull = localViewModel != null;
                if (viewModelNotNull) {
                    localViewModel.onClick(callbackArg_0, null, null);
                }

                break;
            }
            case 2 : {
                ClickPresenter localViewModel = this.viewModel;
                boolean viewModelNotNull = localViewModel != null;
                if (viewModelNotNull) {
                    localViewModel.onClick(callbackArg_0, null, null);
                }

                break;
            }
            case 3 : {
                ClickPresenter localViewModel = this.viewModel;
                boolean viewModelNotNull = localViewModel != null;
                if (viewModelNotNull) {
                    localViewModel.onClick(callbackArg_0, null, null);
                }

                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long executeBindingDirtyFlags = 0L;
        boolean loadingGet = false;

        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // schedules another pass instead of being lost.
            executeBindingDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean loading = this.loading;

        long calculatedFlags = executeBindingDirtyFlags;
        // 0x6 selects the loading bit or the full-rebind bit. After setAddVehicleFlow alone the
        // flags are 0x2 and only visibility is refreshed; after invalidateAll they are 0x4 and
        // both blocks run.
        long loadingFlags = executeBindingDirtyFlags & 0x6L;

        if (loadingFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset value passes false for all
            // five views.
            loadingGet = ViewDataBinding.safeUnbox(loading);
        }


        if ((calculatedFlags & 4) != 0) {
            // The listeners are fixed final fields, so they are attached only on a full rebind.
            this.tvAddNewVehicle.setOnClickListener(this.firstClickListener);
            this.tvDelete.setOnClickListener(this.thirdClickListener);
            this.tvEdit.setOnClickListener(this.secondClickListener);
        }

        if (loadingFlags != 0L) {
            BindingAdapters.setVisible(titleText, loadingGet);
            BindingAdapters.setVisible(subtitleText, loadingGet);
            BindingAdapters.setVisible(separator, loadingGet);
            BindingAdapters.setVisible(statusText, loadingGet);
            BindingAdapters.setVisible(detailText, loadingGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; 0x4 alone is enough because both masks in executeBindings
            // include it.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private VehicleListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are 0 observable local fields. Slot 0 is the root, and every other slot index must
        // match the casts here.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[10], (ProgressBar) bindings[11], (RecyclerView) bindings[9], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (View) bindings[2], (View) bindings[1], (View) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tvAddNewVehicle.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.tvDelete.setTag((Object) null);
        this.tvEdit.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.separator.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.detailText.setTag((Object) null);
        this.setRootTag(view);
        this.thirdClickListener = new BindingClickListener(this, 3);
        this.firstClickListener = new BindingClickListener(this, 1);
        // All three listeners exist before invalidateAll, since the first pass attaches them.
        this.secondClickListener = new BindingClickListener(this, 2);
        this.invalidateAll();
    }

    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.rv_vehicles, 9);
        VIEW_ID_INDEXES.put(R.id.lyt_option, 10);
        VIEW_ID_INDEXES.put(R.id.progress, 11);
    }
}
