/*
 * Binds a CatalogEntity into a horizontal product row. setItem marks the item dirty and requests a
 * rebind. executeBindings later copies the image, name, supplier and final points into the views.
 * hasPendingBindings and invalidateAll read and set the same dirty flags under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;

/**
 * Binding of layout_product_item_horizontal, a catalog item as a row (CatalogAdapter's reduced
 * layout, the one of the home screen): image, name, supplier and the points it costs.
 * CatalogAdapter sets the original price and the click listeners itself.
 */
public class ReducedItemBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots 1 to 8 of the bindings array; slot 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image_box, 1);
        sViewsWithIds.put(R.id.productImage, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.vendor, 4);
        sViewsWithIds.put(R.id.points, 5);
        sViewsWithIds.put(R.id.originalPoints, 6);
        sViewsWithIds.put(R.id.finalPoints, 7);
        sViewsWithIds.put(R.id.add_to_cart, 8);
    }

    public final LinearLayout parent;

    public final LinearLayout productImageBox;

    public final ImageView productImage;

    public final TextView title;

    public final TextView vendor;

    public final LinearLayout points;

    public final TextView originalPoints;

    public final TextView finalPoints;

    public final Button addToCart;

    protected CatalogEntity mItem;

    // Bit 0x1: item changed; 0x2: full rebind.
    private long mDirtyFlags = -1L;

    public ReducedItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ReducedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.parent = (LinearLayout) bindings[0];
        this.productImageBox = (LinearLayout) bindings[1];
        this.productImage = (ImageView) bindings[2];
        this.title = (TextView) bindings[3];
        this.vendor = (TextView) bindings[4];
        this.points = (LinearLayout) bindings[5];
        this.originalPoints = (TextView) bindings[6];
        this.finalPoints = (TextView) bindings[7];
        this.addToCart = (Button) bindings[8];
        // Clears the root's binding tag before setRootTag stores this binding on it.
        this.parent.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are bound once even if setItem is never
        // called.
        invalidateAll();
    }

    public static ReducedItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_product_item_horizontal, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setItem(CatalogEntity item) {
        // The field is written before the flag is raised, so the pass that clears the flag reads
        // the new item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (33 == variableId) {
            // A value that is not a CatalogEntity throws ClassCastException here; any other id is
            // refused with false.
            setItem((CatalogEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * For an item "Car wash" by "Acme" at 150 points: title "Car wash", vendor "By Acme", final
     * points "150 points".
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setItem arriving during this pass raises
        // a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CatalogEntity item = this.mItem;
        // 0x3 covers both bits, so an item change and a full rebind take the same path.
        if ((dirtyFlags & 0x3L) != 0L) {
            String image = null;
            String label = null;
            String supplier = null;
            String finalValue = null;
            // With no item every value stays null, and the views are still rewritten.
            if (item != null) {
                image = item.getImage();
                label = item.getLabelCatalog();
                supplier = item.getLabelSupplier();
                finalValue = item.getFinalValue();
            }
            TextViewBindingAdapter.setText(title, label);
            // Both texts come from format resources, so a null supplier or value is still
            // formatted into the string.
            TextViewBindingAdapter.setText(vendor, vendor.getResources().getString(R.string.product_vendor, supplier));
            TextViewBindingAdapter.setText(finalPoints, finalPoints.getResources().getString(R.string.product_worth_points, finalValue));
            BindingAdapters.loadImage(productImage, image);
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
            // Assigns rather than ORs, which is enough because either bit rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
