/*
 * Binds the car services layout to a TileViewModel. The static map and mapBindings place the
 * layout's views into a 26-slot array, and the private constructor hands those views to the
 * superclass by index. dirtyFlags is guarded by synchronized(this): bit 1 marks a new view model
 * and bit 2 a full rebind. executeBindings attaches the six click listeners only when bit 2 is
 * set. A click returns through _internalCallbackOnClick, which reads the view model current at
 * click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.generated.callback.OnClickListener;

/**
 * Binds the service menu layout. Six buttons are wired through OnClickListener ids 1 to 6, and
 * each id maps to one view model click method in _internalCallbackOnClick.
 */
public class ServiceMenuBinding extends CarServicesFragmentBinding implements OnClickListener.Listener {
    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES = null;
    /**
     * Maps view ids to slots 7 to 25 of the bindings array; slot 0 is the root ScrollView and
     * slots 1 to 6 are the tagged buttons.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long dirtyFlags;
    private final ScrollView rootScroll;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener6;

    static {
        VIEW_ID_MAP.put(R.id.guidelineRight, 7);
        VIEW_ID_MAP.put(R.id.guidelineLeft, 8);
        VIEW_ID_MAP.put(R.id.imageView, 9);
        VIEW_ID_MAP.put(R.id.titleText, 10);
        VIEW_ID_MAP.put(R.id.summaryText, 11);
        VIEW_ID_MAP.put(R.id.view, 12);
        VIEW_ID_MAP.put(R.id.listTitleText, 13);
        VIEW_ID_MAP.put(R.id.oilChangeLyt, 14);
        VIEW_ID_MAP.put(R.id.oil_changeImage, 15);
        VIEW_ID_MAP.put(R.id.carWashLyt, 16);
        VIEW_ID_MAP.put(R.id.carWashImage, 17);
        VIEW_ID_MAP.put(R.id.airFilterLyt, 18);
        VIEW_ID_MAP.put(R.id.airFilterImage, 19);
        VIEW_ID_MAP.put(R.id.tyreLyt, 20);
        VIEW_ID_MAP.put(R.id.tyreImage, 21);
        VIEW_ID_MAP.put(R.id.diagnosticsLyt, 22);
        VIEW_ID_MAP.put(R.id.diagnosticsImage, 23);
        VIEW_ID_MAP.put(R.id.brakesLyt, 24);
        VIEW_ID_MAP.put(R.id.brakesImage, 25);
    }

    public ServiceMenuBinding(DataBindingComponent bindingComponent, View view) {
        // 26 is the size of the bindings array, covering indexes 0 to 25.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, EMPTY_INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, the bit executeBindings tests before attaching the
            // listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, telling the caller the variable was not accepted.
        boolean handled = true;
        // 60 is the id of the view model variable
        if (60 != variableId) {
            handled = false;
        } else {
            setViewModel((TileViewModel) variable);
        }
        return handled;
    }

    @Override
    public void setViewModel(TileViewModel tileViewModel) {
        this.viewModel = tileViewModel;
        synchronized (this) {
            // executeBindings does not test bit 1, so a new view model attaches nothing new; the
            // listeners read this.viewModel at click time, so clicks reach the new model anyway.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // When the view model is null, the click is dropped.
        boolean z = true;
        TileViewModel tileViewModel;
        // Listener ids map to actions: 1 oil change, 2 car wash, 3 air filter, 4 tyre, 5
        // diagnostics, 6 brakes.
        switch (i) {
            case 1:
                tileViewModel = this.viewModel;
                if (tileViewModel == null) {
                    z = false;
                }
                if (z) {
                    tileViewModel.onOilChangeClick();
                    return;
                }
                return;
            case 2:
                tileViewModel = this.viewModel;
                if (tileViewModel == null) {
                    z = false;
                }
                if (z) {
                    tileViewModel.onCarWashClick();
                    return;
                }
                return;
            case 3:
                tileViewModel = this.viewModel;
                if (tileViewModel == null) {
                    z = false;
                }
                if (z) {
                    tileViewModel.onAirFilterClick();
                    return;
                }
                return;
            case 4:
                tileViewModel = this.viewModel;
                if (tileViewModel == null) {
                    z = false;
                }
                if (z) {
                    tileViewModel.onTyreClick();
                    return;
                }
                return;
            case 5:
                tileViewModel = this.viewModel;
                if (tileViewModel == null) {
                    z = false;
                }
                if (z) {
                    tileViewModel.onDiagnosticsClick();
                    return;
                }
                return;
            case 6:
                tileViewModel = this.viewModel;
                if (tileViewModel == null) {
                    z = false;
                }
                if (z) {
                    tileViewModel.onBrakesClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made while binding runs
            // marks the binding dirty again for a later pass.
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((pendingFlags & 2) != 0) {
            // Which action each button triggers is set here: primary 3, secondary 6, tertiary 2,
            // quaternary 5, footer 1, action 4.
            this.primaryButton.setOnClickListener(this.clickListener3);
            this.secondaryButton.setOnClickListener(this.clickListener6);
            this.tertiaryButton.setOnClickListener(this.clickListener2);
            this.quaternaryButton.setOnClickListener(this.clickListener5);
            this.footerButton.setOnClickListener(this.clickListener1);
            this.actionButton.setOnClickListener(this.clickListener4);
        }
    }

    private ServiceMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are taken by their fixed slot indexes; the casts fail if the layout's view types
        // do not match.
        super(bindingComponent, view, 0, (Button) bindings[3], (ImageView) bindings[19], (LinearLayout) bindings[18], (Button) bindings[6], (ImageView) bindings[25], (LinearLayout) bindings[24], (Button) bindings[2], (ImageView) bindings[17], (LinearLayout) bindings[16], (Button) bindings[5], (ImageView) bindings[23], (LinearLayout) bindings[22], (Guideline) bindings[8], (Guideline) bindings[7], (ImageView) bindings[9], (TextView) bindings[13], (Button) bindings[1], (ImageView) bindings[15], (LinearLayout) bindings[14], (TextView) bindings[11], (TextView) bindings[10], (Button) bindings[4], (ImageView) bindings[21], (LinearLayout) bindings[20], (View) bindings[12]);
        // Sets every bit, but invalidateAll at the end narrows it to 2.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings read from these views.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.quaternaryButton.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.footerButton.setTag(null);
        this.actionButton.setTag(null);
        // Associates the root view with this binding.
        setRootTag(view);
        // The listeners must exist before invalidateAll, because the binding pass it schedules
        // attaches them; each id is the value _internalCallbackOnClick switches on.
        this.clickListener6 = new OnClickListener(this, 6);
        this.clickListener4 = new OnClickListener(this, 4);
        this.clickListener2 = new OnClickListener(this, 2);
        this.clickListener5 = new OnClickListener(this, 5);
        this.clickListener3 = new OnClickListener(this, 3);
        this.clickListener1 = new OnClickListener(this, 1);
        // Schedules the first binding pass.
        invalidateAll();
    }
}
