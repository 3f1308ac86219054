/*
 * Binds the cart screen's views to a CartViewModel and a Resource by way of a bitmask of dirty
 * flags. Setters and LiveData change callbacks set bits and request a rebind. executeBindings then
 * takes and clears the mask, computes only the values whose bits are set and pushes them into the
 * views. Bits 0x1 and 0x2 mark the total-price and error-text LiveData, 0x8 the resource, 0x10 the
 * view model and 0x20 a full refresh, and each group of views is tied to a mask of these bits.
 * Checkout clicks arrive through _internalCallbackOnClick and go to the view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.generated.callback.OnClickListener;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

public class CartSummaryBinding extends FragmentCartBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives the id'd views that carry no binding expressions slots 10 to 20 of the array that
        // mapBindings fills; slots 0 to 9 hold the bound views the constructor reads first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalItemsText, 10);
        sViewsWithIds.put(R.id.recyclerCart, 11);
        sViewsWithIds.put(R.id.userDetailsLyt, 12);
        sViewsWithIds.put(R.id.shippingHeading, 13);
        sViewsWithIds.put(R.id.nameLayout, 14);
        sViewsWithIds.put(R.id.cityLayout, 15);
        sViewsWithIds.put(R.id.addressLayout, 16);
        sViewsWithIds.put(R.id.deliveryModeHeading, 17);
        sViewsWithIds.put(R.id.citySpinner, 18);
        sViewsWithIds.put(R.id.citySpinnerShadow, 19);
        sViewsWithIds.put(R.id.placeOrderLayout, 20);
    }

    /**
     * Pending-work bitmask: 0x1 price LiveData, 0x2 error-text LiveData, 0x8 resource, 0x10 view
     * model, 0x20 full refresh. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Listener with callback id 1 that routes checkout clicks to _internalCallbackOnClick;
     * executeBindings installs it on the button only during a full refresh.
     */
    private final View.OnClickListener mCallback;

    public CartSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the number of views mapBindings collects: the 10 bound views at indices 0 to 9
        // plus the 11 id'd views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CartSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 2 given to the superclass is the number of observable slots this binding can
        // register, matching local field ids 0 (total price) and 1 (error text) in onFieldChange.
        super(bindingComponent, root, 2
                , objects[16] == null ? null : (LinearLayout) objects[16]
                , objects[8] == null ? null : (Button) objects[8]
                , objects[15] == null ? null : (LinearLayout) objects[15]
                , objects[18] == null ? null : (TextView) objects[18]
                , objects[19] == null ? null : (View) objects[19]
                , objects[17] == null ? null : (TextView) objects[17]
                , objects[7] == null ? null : (TextView) objects[7]
                , objects[14] == null ? null : (LinearLayout) objects[14]
                , objects[0] == null ? null : (ScrollView) objects[0]
                , objects[6] == null ? null : (ConstraintLayout) objects[6]
                , objects[20] == null ? null : (RelativeLayout) objects[20]
                , objects[9] == null ? null : (ProgressBar) objects[9]
                , objects[11] == null ? null : (RecyclerView) objects[11]
                , objects[13] == null ? null : (TextView) objects[13]
                , objects[5] == null ? null : (TextView) objects[5]
                , objects[4] == null ? null : (TextView) objects[4]
                , objects[3] == null ? null : (TextView) objects[3]
                , objects[10] == null ? null : (TextView) objects[10]
                , objects[1] == null ? null : (LinearLayout) objects[1]
                , objects[2] == null ? null : (TextView) objects[2]
                , objects[12] == null ? null : (RelativeLayout) objects[12]
        );
        // All bits are set so nothing counts as clean until invalidateAll() resets the flags.
        this.mDirtyFlags = -1L;
        // The tags of the bound views are reset here; loadingLabel alone gets a string tag instead
        // of null.
        this.checkoutButton.setTag(null);
        this.loadingLabel.setTag("errorRelayPoint");
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.taxLabel.setTag(null);
        this.discountLabel.setTag(null);
        this.deliveryLabel.setTag(null);
        this.promoContainer.setTag(null);
        this.payLabel.setTag(null);
        setRootTag(root);
        this.mCallback = new OnClickListener(this, 1);
        // Replaces the all-ones value with bit 0x20 and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Called when a registered LiveData emits; localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings. A true return makes the framework request a
     * rebind, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePrice((MutableLiveData<Double>) object, fieldId);
            case 1:
                return onChangeCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePrice(MutableLiveData<Double> totalPrice, int fieldId) {
        // Only fieldId 0, the id LiveData changes are reported with, sets bit 0x1, which on the
        // next pass re-reads just the total price and rewrites payLabel.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(MutableLiveData<Integer> errorText, int fieldId) {
        // The parameter named errorText is the LiveData registered in slot 1. fieldId 0 sets bit
        // 0x2, so the next pass refreshes only loadingLabel's text and visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 31 is loading, 49 the resource and 59 the view model. Any other
     * id returns false, which tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setLoading((Boolean) variable);
        } else if (49 == variableId) {
            setResource((Resource) variable);
        } else if (59 == variableId) {
            setViewModel((CartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(Boolean loading) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mLoading, so the progress bar follows the resource's status
        // instead.
        this.mLoading = loading;
    }

    @Override
    public void setResource(Resource resource) {
        this.mResource = resource;
        synchronized (this) {
            // Bit 0x8 falls only inside the 0x28 mask, so a new resource updates just the progress
            // bar.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in the 0x30, 0x31 and 0x32 masks, so a new view model recomputes the
            // profile fields, re-registers both LiveData slots and refreshes every data-driven
            // view; it leaves alone the click listener, which needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and zeroed under the lock, so a change that lands while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0;
        }
        Resource uiResource = this.mResource;
        CartViewModel cartViewModel = this.mViewModel;
        boolean isLoading;
        // The bar shows only for a non-null resource whose status is LOADING; e.g. setResource
        // with a LOADING resource leaves the flags at 0x8, 0x8 & 0x28 is nonzero, and isLoading
        // becomes true.
        if ((dirtyFlags & 0x28L) != 0 && (uiResource != null ? uiResource.status : null) == Status.LOADING) {
            isLoading = true;
        } else {
            isLoading = false;
        }
        double totalAmount = 0.0;
        String cityName;
        String fullName;
        String streetAddress;
        int errorTextRes;
        boolean errorVisible;
        int contentVisibility;
        boolean buttonEnabled;
        int promoVisibility;
        // The defaults in the else branches never reach the views: each apply block below tests
        // 0x30, 0x31 or 0x32, whose bits all lie in 0x33, and the value it writes is computed
        // under that same mask.
        if ((0x33L & dirtyFlags) != 0) {
            if ((0x30L & dirtyFlags) != 0) {
                boolean contentShown;
                Member member;
                int itemCount;
                int remainingCount;
                // With no view model every value falls back to hidden content, no member and
                // counts of 0, so the checkout button is disabled and the promo container hidden.
                if (cartViewModel != null) {
                    contentShown = cartViewModel.isContentVisible();
                    member = cartViewModel.getMember();
                    itemCount = cartViewModel.getItemCount();
                    remainingCount = cartViewModel.getItemCount();
                } else {
                    contentShown = false;
                    itemCount = 0;
                    remainingCount = 0;
                    member = null;
                }
                if ((0x30L & dirtyFlags) != 0) {
                    dirtyFlags |= contentShown ? 0x80L : 0x40L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                contentVisibility = contentShown ? 0 : 8;
                int itemTotal = BindingAdapters.toInt(itemCount);
                int remainingTotal = BindingAdapters.toInt(remainingCount);
                String street;
                String city;
                String surname;
                String firstName;
                if (member != null) {
                    street = member.getAddress();
                    surname = member.getLastname();
                    firstName = member.getFirstname();
                    city = member.getCity();
                } else {
                    surname = null;
                    firstName = null;
                    city = null;
                    street = null;
                }
                // Example: with 3 items the checkout button is enabled and the promo container
                // visible; with 0 items the button is disabled and the container gone.
                buttonEnabled = itemTotal > 0;
                boolean cartEmpty = remainingTotal == 0;
                streetAddress = AppUtils.normalizeName(street);
                String namePrefix = firstName + " ";
                cityName = AppUtils.normalizeName(city);
                if ((0x30L & dirtyFlags) != 0) {
                    dirtyFlags |= cartEmpty ? 0x200L : 0x100L;
                }
                promoVisibility = cartEmpty ? 8 : 0;
                fullName = AppUtils.normalizeName(namePrefix + surname);
            } else {
                contentVisibility = 0;
                buttonEnabled = false;
                promoVisibility = 0;
                fullName = null;
                cityName = null;
                streetAddress = null;
            }
            if ((0x31L & dirtyFlags) != 0) {
                LiveData<Double> detailsPriceTotal = null;
                if (cartViewModel != null) {
                    detailsPriceTotal = cartViewModel.getTotalPrice();
                }
                // The slot 0 registration ties later emissions of the total-price LiveData to
                // onChangePrice; with no view model, null is registered for the slot.
                updateLiveDataRegistration(0, detailsPriceTotal);
                Double totalPrice = null;
                if (detailsPriceTotal != null) {
                    totalPrice = detailsPriceTotal.getValue();
                }
                // safeUnbox turns a null total, as when the LiveData holds no value yet, into 0.0.
                totalAmount = ViewDataBinding.safeUnbox(totalPrice);
            }
            if ((0x32L & dirtyFlags) != 0) {
                LiveData<Integer> errorText = null;
                if (cartViewModel != null) {
                    errorText = cartViewModel.getErrorTextRes();
                }
                updateLiveDataRegistration(1, errorText);
                Integer errorTextValue = null;
                if (errorText != null) {
                    errorTextValue = errorText.getValue();
                }
                errorTextRes = BindingAdapters.toInt(errorTextValue);
                // The error label shows for any string resource other than R.string.empty_string,
                // so posting empty_string hides it.
                errorVisible = errorTextRes != R.string.empty_string;
            } else {
                errorTextRes = 0;
                errorVisible = false;
            }
        } else {
            errorTextRes = 0;
            errorVisible = false;
            buttonEnabled = false;
            promoVisibility = 0;
            contentVisibility = 0;
            totalAmount = 0.0;
            fullName = null;
            cityName = null;
            streetAddress = null;
        }
        // Listener wiring depends only on bit 0x20, so it runs once after invalidateAll() and not on later
        // data changes.
        if ((0x20L & dirtyFlags) != 0) {
            // The button's content description is the placeOrderCart string inserted into the
            // textview_button format.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                checkoutButton.setContentDescription(checkoutButton.getResources().getString(R.string.textview_button, new Object[]{checkoutButton.getResources().getString(R.string.placeOrderCart)
                }));
            }
            checkoutButton.setOnClickListener(this.mCallback);
        }
        if ((0x30L & dirtyFlags) != 0) {
            checkoutButton.setEnabled(buttonEnabled);
            contentLayout.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(taxLabel, streetAddress);
            TextViewBindingAdapter.setText(discountLabel, cityName);
            TextViewBindingAdapter.setText(deliveryLabel, fullName);
            promoContainer.setVisibility(promoVisibility);
        }
        if ((0x32L & dirtyFlags) != 0) {
            loadingLabel.setText(errorTextRes);
            BindingAdapters.setVisible(loadingLabel, errorVisible);
        }
        if ((0x28L & dirtyFlags) != 0) {
            BindingAdapters.setVisible(progressBar, isLoading);
        }
        if ((0x31L & dirtyFlags) != 0) {
            BindingAdapters.setAmount(payLabel, totalAmount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked because callback id 1 is the only listener created; a click with
        // no view model bound does nothing.
        boolean boundViewModel = this.mViewModel != null ? true : false;
        if (boundViewModel) {
            CartViewModel cartViewModel = this.mViewModel;
            cartViewModel.onCheckoutClicked();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags: 0x20 alone falls inside every mask
            // executeBindings tests, so the next pass recomputes and rewrites every view, the
            // click listener included.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
