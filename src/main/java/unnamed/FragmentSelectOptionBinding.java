/*
 * Binds the reason screen's views to a ClickPresenter and a reasonEnabled flag, both stored in
 * BaseReasonBinding fields. iconImage, submitButton and actionText each get their own
 * OnClickListener on the first full rebind, and each click is forwarded to the presenter.
 * reasonEnabled decides whether submitButton is enabled. Setters set a dirty bit and request a
 * rebind, and executeBindings clears the bits and applies only what they select.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.generated.callback.OnClickListener;

/**
 * Binds the reason form to a ClickPresenter and an enabled flag. The dirty bits are 1 for the
 * presenter, 2 for reasonEnabled and 4 for a full rebind.
 */
public class FragmentSelectOptionBinding extends BaseReasonBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to slots 4 to 11 of the 12 built by mapBindings. Slots 0 to 3 hold the
     * root and the three views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.reasonList, 9);
        sViewsWithIds.put(R.id.message_Layout, 10);
        sViewsWithIds.put(R.id.etMessage, 11);
    }

    /**
     * All bits start set. The constructor's invalidateAll() replaces them with 4.
     */
    private long dirtyFlags = -1;
    private final CoordinatorLayout coordinatorLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;

    public FragmentSelectOptionBinding(DataBindingComponent bindingComponent, View view) {
        // 12 is the slot count. It must cover the highest slot index used in the casts below,
        // which is 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private FragmentSelectOptionBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // There are no observed fields, so 0 is passed and onFieldChange always reports no change. The root
        // CoordinatorLayout in slot 0 is kept in its own field.
        super(bindingComponent, view, 0, (AppBarLayout) objArr[4], (TextView) objArr[3], (Button) objArr[2], (TextInputEditText) objArr[11], (TextView) objArr[8], (TextInputLayout) objArr[10], (ImageView) objArr[1], (RecyclerView) objArr[9], (Toolbar) objArr[5], (TextView) objArr[6], (View) objArr[7]);
        // Clears the binding tags that mapBindings used to find these views.
        this.actionText.setTag(null);
        this.submitButton.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.coordinatorLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        this.iconImage.setTag(null);
        // Associates this binding with its root view.
        setRootTag(view);
        // Click ids are 3 for actionText, 1 for iconImage and 2 for submitButton, as wired in
        // executeBindings().
        this.firstClickListener = new OnClickListener(this, 3);
        this.secondClickListener = new OnClickListener(this, 1);
        this.thirdClickListener = new OnClickListener(this, 2);
        // Called after the three listeners exist, because the first pass sets them on the views.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // 20 selects the presenter and 23 the enabled flag. Other ids return false.
        if (20 != variableId) {
            if (23 != variableId) {
                return false;
            }
            // A null value throws NullPointerException when it is unboxed to boolean.
            setReasonEnabled((Boolean) value);
        } else {
            // A value that is not a ClickPresenter throws ClassCastException.
            setPresenter((ClickPresenter) value);
        }
        return true;
    }

    @Override
    public void setPresenter(ClickPresenter presenter) {
        // The field is written before the bit is set, so the scheduled pass and any later click
        // both see the new presenter.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 20 matches the presenter id accepted by setVariable. notifyPropertyChanged only informs
        // property listeners.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setReasonEnabled(boolean enabled) {
        // Setting bit 2 makes the next pass call submitButton.setEnabled with this value.
        this.reasonEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // All three ids call the presenter with the same arguments, so it must tell the sources
        // apart by the view passed in. Without a presenter, a click does nothing.
        switch (id) {
            case 1:
                ClickPresenter clickPresenter = this.presenter;
                if ((clickPresenter != null)) {
                    // The presenter gets the clicked view and two null arguments. What it does
                    // with null is up to the presenter.
                    clickPresenter.onClick(view, null, null);
                    return;
                }
                return;
            case 2:
                ClickPresenter clickPresenter2 = this.presenter;
                if ((clickPresenter2 != null)) {
                    clickPresenter2.onClick(view, null, null);
                    return;
                }
                return;
            case 3:
                ClickPresenter clickPresenter3 = this.presenter;
                if ((clickPresenter3 != null)) {
                    clickPresenter3.onClick(view, null, null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long eview;
        boolean reasonEnabled;
        synchronized (this) {
            eview = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once outside the lock. A setter that runs during this pass sets bit 2 again, so the
        // value is reapplied next time.
        reasonEnabled = this.reasonEnabled;
        // 6 = 2 | 4, so the button's enabled state is refreshed on a reasonEnabled change or a
        // full rebind. The presenter bit triggers no view update, since the presenter is read at
        // click time.
        long enabledFlags = eview & 6;
        // Listeners are attached only on a full rebind. They look up the presenter at click time,
        // so a later setPresenter needs no rewiring.
        if ((eview & 4) != 0) {
            this.actionText.setOnClickListener(this.firstClickListener);
            this.submitButton.setOnClickListener(this.thirdClickListener);
            this.iconImage.setOnClickListener(this.secondClickListener);
        }
        if (enabledFlags != 0) {
            this.submitButton.setEnabled(reasonEnabled);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with the full-rebind bit, so the next pass wires the listeners
            // and applies the enabled state.
            this.dirtyFlags = 4;
        }
        // Schedules executeBindings, which then wires the three listeners and applies
        // reasonEnabled.
        requestRebind();
    }
}
