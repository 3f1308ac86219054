/*
 * Maps ten id'd TextViews into slots 1 to 10, with the root in slot 0, and hands them to the
 * OrderDetailsBinding constructor. setOrder stores the order in the base's field, sets bit 0x1 and
 * asks for a rebind. executeBindings clears the bits and rewrites all ten views from that one
 * order on every pass. When no order is set, every view gets null text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.Order;

/**
 * fragment_order_details's binding: one order's number, date, product, status, delivery mode,
 * store, name and address.
 */
public class FragmentOrderDetailsBinding extends OrderDetailsBinding {
    /**
     * Maps each view id to its slot; the slot count of 11 passed to mapBindings covers the root
     * plus these ten.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderNumber, 1);
        sViewsWithIds.put(R.id.orderDate, 2);
        sViewsWithIds.put(R.id.orderProduct, 3);
        sViewsWithIds.put(R.id.orderStatus, 4);
        sViewsWithIds.put(R.id.orderShipping, 5);
        sViewsWithIds.put(R.id.orderStore, 6);
        sViewsWithIds.put(R.id.orderFirstName, 7);
        sViewsWithIds.put(R.id.orderLastName, 8);
        sViewsWithIds.put(R.id.orderAddress, 9);
        sViewsWithIds.put(R.id.orderCity, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentOrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Asks for the first pass; if setOrder has not run by then, all ten views get null text.
        invalidateAll();
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            // The bit's value does not matter to executeBindings, which rewrites every view on any
            // pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than OR-ing them in; any nonzero value leads to the same
            // full rewrite.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so generic binding code cannot set the order; only setOrder sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Bits are cleared before the order is read, so a setOrder during the pass sets 0x1
            // again and gets another pass.
            mDirtyFlags = 0;
        }
        // The field is read once so all ten views come from the same order even if setOrder runs
        // meanwhile.
        Order order = this.order;
        // The base takes the views in id order but stores the second one as textView10.
        this.textView1.setText(order != null ? order.getOrderNumber() : null);
        this.textView10.setText(order != null ? order.getDisplayDate() : null);
        this.textView2.setText(order != null ? order.getProductName() : null);
        this.textView3.setText(order != null ? order.getStatusName() : null);
        this.textView4.setText(order != null ? order.getShippingMode() : null);
        this.textView5.setText(order != null ? order.getStore() : null);
        this.textView6.setText(order != null ? order.getFirstname() : null);
        this.textView7.setText(order != null ? order.getLastname() : null);
        this.textView8.setText(order != null ? order.getAddress() : null);
        // setText(null) on a TextView shows an empty text, so a missing order or a null getter
        // result blanks that view.
        this.textView9.setText(order != null ? order.getCity() : null);
    }
}
