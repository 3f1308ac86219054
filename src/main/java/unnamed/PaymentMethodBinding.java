/*
 * Binds a receipt screen to one ReceiptViewModel and to five of its LiveData strings, and drives
 * an included toolbar binding. Changes only set bits in mDirtyFlags under the instance lock.
 * executeBindings takes and clears the mask, re-registers and reads each LiveData whose own bit,
 * the view-model bit or the full-rebind bit is set, and writes the matching text views. It always
 * ends by executing the included binding. Lifecycle owner, pending state and invalidation are all
 * forwarded to that included binding as well.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class PaymentMethodBinding extends ReceiptFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout3;
    // Bits 0-5 track the observed fields, bit 6 the view model, bit 7 a full rebind.
    private long mDirtyFlags = -1L;

    static {
        // There are 17 binding slots. The root in slot 0 includes the toolbar layout into slot 10,
        // and sViewsWithIds places six id-only views in slots 11 to 16.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{10},
                new int[]{com.cynovia.loyaltyapp.mauritius.R.layout.layout_toolbar_with_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.backImage, 11);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.mainLayout, 12);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.constraintLayout3, 13);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.headerDivider, 14);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.paymetReferenceLayout, 15);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.PaymentMethodLayout, 16);
    }

    public PaymentMethodBinding(BindingComponent bindingComponent, View root) {
        // Scans the view tree once to fill all 17 slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 0 is the included ErrorHandler binding; its change sets bit 0x1. As in the other
     * handlers, only field id 0 marks anything dirty, and other ids return false.
     */
    private boolean onChangeObservable0(ErrorHandler observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        return true;
    }

    /**
     * Fields 1 to 5 are the amount, order id, points, label and date-time LiveData, as registered
     * in executeBindings. They set bits 0x2 through 0x20 in that order.
     */
    private boolean onChangeObservable1(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        return true;
    }

    private boolean onChangeObservable2(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        return true;
    }

    private boolean onChangeObservable3(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        return true;
    }

    private boolean onChangeObservable4(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        return true;
    }

    private boolean onChangeObservable5(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches local ids 0 to 5 to their handlers; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return localFieldId != 5 ? false : this.onChangeObservable5((MutableLiveData) object, fieldId);
                        } else {
                            return this.onChangeObservable4((MutableLiveData) object, fieldId);
                        }
                    } else {
                        return this.onChangeObservable3((MutableLiveData) object, fieldId);
                    }
                } else {
                    return this.onChangeObservable2((MutableLiveData) object, fieldId);
                }
            } else {
                return this.onChangeObservable1((MutableLiveData) object, fieldId);
            }
        } else {
            return this.onChangeObservable0((ErrorHandler) object, fieldId);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleProvider lifecycleOwner) {
        // The owner is also passed to the included binding, so its observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.items.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 40 is accepted, the same id setViewModel notifies with; others return
        // false.
        boolean variableSet = true;
        if (40 == variableId) {
            this.setViewModel((ReceiptViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(ReceiptViewModel viewModel) {
        // The model is stored before bit 0x40 is flagged, so the next executeBindings reads the
        // new model and re-registers all five LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.e(40);
        super.H();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReceiptViewModel receiptViewModel = this.viewModel;
        String amount = null;
        String dateTime = null;
        String label = null;
        String points = null;
        String orderId = null;
        // 254 covers bits 0x2 to 0x80. A change to the ErrorHandler alone (0x1) skips every
        // LiveData read, and only the included binding runs.
        long viewModelFlags = dirtyFlags & 254L;
        if (viewModelFlags != 0L) {
            // Each block tests its own bit plus 0x40 and 0x80. For example, an order-id change
            // sets 0x4: 0x4 & 196 is non-zero, so only the order id is re-registered and reread,
            // while 194, 200, 208 and 224 all give zero. A null view model registers null and
            // leaves that text null.
            if ((dirtyFlags & 194L) != 0L) {
                LiveData amountData;
                if (receiptViewModel != null) {
                    amountData = receiptViewModel.getAmount();
                } else {
                    amountData = null;
                }

                updateLiveDataRegistration(1, amountData);
                if (amountData != null) {
                    amount = (String) amountData.getValue();
                }
            }

            if ((dirtyFlags & 196L) != 0L) {
                LiveData orderIdData;
                if (receiptViewModel != null) {
                    orderIdData = receiptViewModel.getOrderId();
                } else {
                    orderIdData = null;
                }

                updateLiveDataRegistration(2, orderIdData);
                if (orderIdData != null) {
                    orderId = (String) orderIdData.getValue();
                } else {
                    orderId = null;
                }
            }

            if ((dirtyFlags & 200L) != 0L) {
                LiveData pointsData;
                if (receiptViewModel != null) {
                    pointsData = receiptViewModel.getPoints();
                } else {
                    pointsData = null;
                }

                updateLiveDataRegistration(3, pointsData);
                if (pointsData != null) {
                    points = (String) pointsData.getValue();
                }
            }

            if ((dirtyFlags & 208L) != 0L) {
                LiveData labelData;
                if (receiptViewModel != null) {
                    labelData = receiptViewModel.getLabel();
                } else {
                    labelData = null;
                }

                updateLiveDataRegistration(4, labelData);
                if (labelData != null) {
                    label = (String) labelData.getValue();
                }
            }

            if ((dirtyFlags & 224L) != 0L) {
                LiveData dateTimeData;
                if (receiptViewModel != null) {
                    dateTimeData = receiptViewModel.getDateTime();
                } else {
                    dateTimeData = null;
                }

                updateLiveDataRegistration(5, dateTimeData);
                if (dateTimeData != null) {
                    dateTime = (String) dateTimeData.getValue();
                }
            }
        } else {
            dateTime = null;
            orderId = null;
        }

        // The same masks gate the writes, so a view is set only when its value was recomputed
        // above. Points go to titleText, dateTime to pointsText and the order id to valueText.
        if ((dirtyFlags & 200L) != 0L) {
            TextBindingAdapter.setText(this.titleText, points);
        }

        if ((dirtyFlags & 194L) != 0L) {
            TextBindingAdapter.setText(this.amountText, amount);
        }

        // Captions are fixed resource strings with a colon appended, so they are rebuilt only on a
        // full rebind (0x80), never on data changes.
        if ((dirtyFlags & 128L) != 0L) {
            StringBuilder paymentMethodLabel = new StringBuilder();
            paymentMethodLabel.append(this.dateText.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.payment_method));
            paymentMethodLabel.append(":");
            TextBindingAdapter.setText(this.dateText, paymentMethodLabel.toString());
            StringBuilder paymentReferenceLabel = new StringBuilder();
            paymentReferenceLabel.append(this.statusText.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.payment_reference));
            paymentReferenceLabel.append(":");
            TextBindingAdapter.setText(this.statusText, paymentReferenceLabel.toString());
            StringBuilder orderIdLabel = new StringBuilder();
            orderIdLabel.append(this.noteText.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.orderid));
            orderIdLabel.append(":");
            TextBindingAdapter.setText(this.noteText, orderIdLabel.toString());
            StringBuilder serviceDateLabel = new StringBuilder();
            serviceDateLabel.append(this.totalText.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.service_date));
            serviceDateLabel.append(":");
            TextBindingAdapter.setText(this.totalText, serviceDateLabel.toString());
        }

        if ((dirtyFlags & 224L) != 0L) {
            TextBindingAdapter.setText(this.pointsText, dateTime);
        }

        if ((dirtyFlags & 208L) != 0L) {
            TextBindingAdapter.setText(this.labelText, label);
        }

        if ((dirtyFlags & 196L) != 0L) {
            TextBindingAdapter.setText(this.valueText, orderId);
        }

        // Runs on every pass, so the included toolbar binding flushes its own pending changes in
        // the same pass.
        ViewDataBinding.executeBindingsOn(this.items);
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this mask or the included binding has any.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.items.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x80 instead of OR-ing. 0x80 is part of 128, 194, 196, 200, 208, 224 and 254, so
        // it passes every mask test and the whole screen is rebound, with the included binding
        // invalidated alongside.
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }

        this.items.invalidateAll();
        this.H();
    }

    private PaymentMethodBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields (0 to 5). Slot 10 becomes the included
        // ErrorHandler binding and slots 11 to 16 the id-only views.
        super(bindingComponent, root, 6, (ConstraintLayout) bindings[16], (TextView) bindings[3], (ImageView) bindings[11], (ConstraintLayout) bindings[13], (View) bindings[14], (ConstraintLayout) bindings[12], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (ConstraintLayout) bindings[15], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (ErrorHandler) bindings[10]);
        this.titleText.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.pointsText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.totalText.setTag(null);
        // The included binding is registered as contained before the first invalidateAll, which
        // also invalidates it.
        this.setContainedBinding(this.items);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
