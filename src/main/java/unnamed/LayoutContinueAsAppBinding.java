/*
 * Holds a one-button layout and forwards its click. The constructor creates a BindingClickListener
 * with source id 1, and the full-rebind pass attaches it to loyaltyButton. onClick reads the
 * current home listener at click time. Setting the home listener (variable 48) only marks bit 1,
 * and no view reads it, so a later change takes effect without touching the button.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeFragment;

/**
 * Binding of layout_continue_as_app (included by fragment_home): one button that opens the
 * loyalty screen through the home listener.
 */
public class LayoutContinueAsAppBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    public final LinearLayout rootLayout;

    public final Button loyaltyButton;

    /**
     * Read on each click rather than captured by the click listener, so it can be set or replaced
     * after the listener is attached; while it is null, clicks do nothing.
     */
    protected HomeFragment.NavigationClicks mHomeListener;

    private final View.OnClickListener loyaltyClickListener;
    // Dirty bits: 0x1 home listener, 0x2 full rebind.
    private long mDirtyFlags = -1L;

    public LayoutContinueAsAppBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map: slot 0 is the root LinearLayout and slot 1 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutContinueAsAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.loyaltyButton = (Button) bindings[1];
        this.rootLayout.setTag(null);
        this.loyaltyButton.setTag(null);
        setRootTag(root);
        this.loyaltyClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    public void setHomeListener(HomeFragment.NavigationClicks homeListener) {
        this.mHomeListener = homeListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 48 is this layout's id for the home listener, the same id setVariable accepts.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        HomeFragment.NavigationClicks homeListener = this.mHomeListener;
        if (homeListener != null) {
            homeListener.openLoyalty();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (48 == variableId) {
            setHomeListener((HomeFragment.NavigationClicks) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only bit 2 attaches the listener; bit 1 alone leaves the pass with nothing to do.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.loyaltyButton.setOnClickListener(loyaltyClickListener);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
