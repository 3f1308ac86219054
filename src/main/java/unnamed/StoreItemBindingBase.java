/*
 * Exposes the row's three views as public final fields set once by the constructor; subclasses
 * supply the views and the number of observed fields, and ViewDataBinding does the rest.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of store_row_item: a store's address and the mark shown when it is the selected store.
 * The Impl is StoreItemBinding.
 */
public abstract class StoreItemBindingBase extends ViewDataBinding {

    public final ConstraintLayout storeItemLayout;

    public final TextView storeAddress;

    public final ImageView storeSelected;

    /**
     * The views are stored as passed; nothing here looks them up or checks them for null.
     */
    protected StoreItemBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout storeItemLayout, TextView storeAddress, ImageView storeSelected) {
        super(bindingComponent, root, localFieldCount);
        this.storeItemLayout = storeItemLayout;
        this.storeAddress = storeAddress;
        this.storeSelected = storeSelected;
    }
}
