/*
 * Binds the virtual-card registration screen: it picks title, button and card-number texts from
 * loading and message, passes whether the resource status is LOADING to the progress view's
 * visibility, and sends close-button clicks to the view model's refreshStores. Each setter stores
 * its value, marks one dirty bit, notifies the property and requests a rebind; executeBindings
 * snapshots and clears the bits under the lock and recomputes only the views whose masks match.
 * The 0x10 bit from invalidateAll is part of every mask, so the first pass binds everything and
 * attaches the listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

public class VirtualCardBindingImpl extends BaseFragmentBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; the map covers slots 7 to 19 of a 20-element data array, while
        // slots 0 to 6 are the views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.amazonaws.services.s3.R.id.scrollView, 7);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.mainlayout, 8);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.cardImage, 9);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.virtualCardQrImage, 10);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.virtualCardBarImage, 11);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.textView19, 12);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.shadowView, 13);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.memberTypeLayout, 14);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.memberTypeSpinnerShadow, 15);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.errorMemberType, 16);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.marketingLayout, 17);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.maketingCheckBox, 18);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.tncText, 19);
    }

    /**
     * Bits: 0x1 loading, 0x2 item, 0x4 resource, 0x8 message, 0x10 full invalidation; guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback;

    @Override
    public final void onClick(int sourceId, View view) {
        // Only one listener id exists, so sourceId is not checked; the item is read at click time,
        // and a null item makes the click do nothing.
        boolean itemNull = false;
        LoyaltyRegistrationViewModel item = this.mItem;
        itemNull = (item != null);
        if (itemNull) {
            item.refreshStores();
        }
    }

    public VirtualCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private VirtualCardBindingImpl(DataBindingComponent bindingComponent,
                                   View root, Object[] data) {
        // The 0 declares no observable local fields, matching onFieldChange, which returns false
        // for every change.
        super(bindingComponent, root, 0
                , (ImageView) data[9]
                , (TextView) data[4]
                , (ImageView) data[1]
                , (Button) data[6]
                , (TextView) data[16]
                , (ConstraintLayout) data[8]
                , (AppCompatCheckBox) data[18]
                , (LinearLayout) data[17]
                , (Spinner) data[14]
                , (View) data[15]
                , (ProgressBar) data[5]
                , (ScrollView) data[7]
                , (View) data[13]
                , (TextView) data[3]
                , (TextView) data[2]
                , (TextView) data[12]
                , (TextView) data[19]
                , (ImageView) data[11]
                , (ImageView) data[10]
        );
        // Replaced by invalidateAll below, which leaves only bit 0x10 set.
        mDirtyFlags = -1L;
        nextStepText.setTag(null);
        actionSrc.setTag(null);
        btnClose.setTag(null);
        rootLayout = (ConstraintLayout) data[0];
        rootLayout.setTag(null);
        loading.setTag(null);
        nextStepLabel.setTag(null);
        actionLabel.setTag(null);
        setRootTag(root);
        // Id 1 is the only listener id; it is attached to btnClose during the first binding pass.
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not declare, leaving every field unchanged.
        boolean variableSet = true;
        if (19 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (60 == variableId) {
            setItem((LoyaltyRegistrationViewModel) variable);
        }
        else if (49 == variableId) {
            setResource((Resource) variable);
        }
        else if (61 == variableId) {
            setMessage((String) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(Boolean loading) {
        // Bit 0x1 selects the title, button text and visibility updates in executeBindings.
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setResource(Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setItem(LoyaltyRegistrationViewModel item) {
        // No mask in executeBindings includes bit 0x2, so a new item changes no view; it matters
        // only through onClick.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setMessage(String message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so bits set during this pass are kept for the next.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.mLoading;
        com.cynovia.loyaltyapp.mauritius.model.Resource resource = this.mResource;
        java.lang.String message = this.mMessage;

        boolean loadingIsTrue = false;
        java.lang.String virtualCardObservableValueText = null;
        boolean pendingLoadingIsTrue = false;
        boolean loadingInverse = false;
        java.lang.String closeButtonText = null;
        java.lang.String cardNumberFormat = null;
        java.lang.String cardNumberText = null;
        boolean resourceStatusLOADING = false;
        Status resourceStatus = null;

        // 0x11 matches a loading change or full invalidation; safeUnbox turns a null loading into
        // false, so null behaves like not loading.
        if ((dirtyFlags & 0x11L) != 0) {
            loadingIsTrue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x11L) != 0) {
                if (loadingIsTrue) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: loading true gives the club-card title, the close label and false for the
            // setVisible calls on actionSrc and nextStepLabel; false or null gives congrats, save
            // and true.
            if (loadingIsTrue) {
                virtualCardObservableValueText = actionLabel.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.my_virtual_shell_club_card);
            }
            else {
                virtualCardObservableValueText = actionLabel.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.congrats);
            }

            pendingLoadingIsTrue = !loadingIsTrue;
            if ((dirtyFlags & 0x11L) != 0) {
                if (pendingLoadingIsTrue) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            loadingInverse = ViewDataBinding.safeUnbox(pendingLoadingIsTrue);

            if (pendingLoadingIsTrue) {
                closeButtonText = btnClose.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.save);
            }
            else {
                closeButtonText = btnClose.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.close);
            }
        }
        // 0x18 matches a message change or full invalidation; the message is the sole argument to
        // the card_number_text format string.
        if ((dirtyFlags & 0x18L) != 0) {
            cardNumberFormat

                    = nextStepText.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.card_number_text);
            cardNumberText

                    = String.format(cardNumberFormat, message);
        }
        // 0x14 matches a resource change or full invalidation; a null resource leaves the status
        // null, which is not LOADING, so the progress view gets false.
        if ((dirtyFlags & 0x14L) != 0) {
            if (resource != null) {
                resourceStatus = resource.status;
            }

            resourceStatusLOADING = resourceStatus == com.cynovia.loyaltyapp.mauritius.model.Status.LOADING;

        }

        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(nextStepText, cardNumberText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setVisible(actionSrc, loadingInverse);
            TextViewBindingAdapter.setText(btnClose, closeButtonText);
            BindingAdapters.setVisible(nextStepLabel, loadingInverse);
            TextViewBindingAdapter.setText(actionLabel, virtualCardObservableValueText);
        }
        // Attached only on full invalidation, since mCallback is final and created once in the
        // constructor.
        if ((dirtyFlags & 0x10L) != 0) {
            btnClose.setOnClickListener(mCallback);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setVisible(this.loading, resourceStatusLOADING);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so the dirty bits alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing pending bits with 0x10, which every mask in
            // executeBindings includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
