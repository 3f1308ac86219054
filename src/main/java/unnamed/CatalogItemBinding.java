/*
 * Binds one CatalogEntity to a catalog card. Setting the entity marks the binding dirty and
 * schedules a rebind. executeBindings then reads the entity's image, supplier label, final value,
 * point count and catalog label, formats them through string resources, and pushes them into text
 * views, content descriptions and the image loader. A dirtyFlags bit mask, guarded by
 * synchronizing on this, records pending work between setters, invalidateAll and executeBindings.
 * Views are found once at construction by mapBindings and handed to the superclass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;

public class CatalogItemBinding extends BasicItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new entity and 0x2 a full invalidation; the constructor's invalidateAll
     * replaces this all-ones start value with 0x2.
     */
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        // No layouts are included, so sIncludes stays null; add_to_cart and product_image_box are
        // found by id and put in slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.add_to_cart, 9);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.product_image_box, 10);
    }
    public CatalogItemBinding(DataBindingComponent bindingComponent, View root) {
        // Finds 11 views under root, filling slots from view tags and from the id table, and
        // passes the array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 33 is the entity; any other id is rejected by returning false.
            case 33:{
                setEntity((CatalogEntity) variable);
                return true;
            }
            default:{
                variableSet = false;
            }
            return variableSet;
        }
    }
    @Override
    public void setEntity(CatalogEntity Entity) {
        this.entity = Entity;
        // The bit is set under the same monitor that executeBindings uses to read and clear the
        // mask.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property listeners that the entity changed, then schedules executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask in one locked step, so changes made while binding set
        // fresh bits and cause another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CatalogEntity entity = this.entity;
        java.lang.String quantityTextAndroidStringProductQtyLeftEntityNumberOfPoints = null;
        java.lang.String addToCartButton1 = null;
        java.lang.String fVendorEntityLabelSupplierVendorTextAndroidStringProductVendor = null;
        java.lang.String productImageEntityImage = null;

        java.lang.String labelCatalog = null;
        java.lang.String vendorTextAndroidStringProductVendorVendorText = null;
        java.lang.String vendorLayoutAndroidStringProductVendorEntityLabelSupplier = null;
        java.lang.String fVendorEntityLabelSupplier = null;
        java.lang.String entityFinalValue = null;
        java.lang.String EntityNumberOfPoints = null;

        // With a null entity every value stays null, but the resource strings are still formatted
        // with null arguments.
        if ((dirtyFlags & 0x3L) != 0) {
            if(entity!=null){
                productImageEntityImage = entity.getImage();
                fVendorEntityLabelSupplier = entity.getLabelSupplier();
                entityFinalValue = entity.getFinalValue();
                EntityNumberOfPoints = entity.getNumberOfPoints();
                labelCatalog = entity.getLabelCatalog();
            }

            // Each resource id is resolved through a different view's resources: product_vendor
            // yields vendorText's text and vendorLayout's description, and product_worth_points
            // yields the button text and worthLayout's description.
            fVendorEntityLabelSupplierVendorTextAndroidStringProductVendor = vendorText.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.product_vendor,fVendorEntityLabelSupplier);
            vendorTextAndroidStringProductVendorVendorText = vendorLayout.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.product_vendor,fVendorEntityLabelSupplier);
            addToCartButton1 = addToCartButton.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.product_worth_points,entityFinalValue);

            vendorLayoutAndroidStringProductVendorEntityLabelSupplier = worthLayout.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.product_worth_points,entityFinalValue);

            quantityTextAndroidStringProductQtyLeftEntityNumberOfPoints = quantityText.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.product_qty_left,EntityNumberOfPoints);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Content descriptions need API 4 or later.

                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.worthLayout.setContentDescription(vendorLayoutAndroidStringProductVendorEntityLabelSupplier);
                    this.catalogLabelLayout.setContentDescription(labelCatalog);
                    this.vendorLayout.setContentDescription(vendorTextAndroidStringProductVendorVendorText);
                }

            // The image value goes to BindingAdapters.loadImage even when it is null.
            TextViewBindingAdapter.setText(addToCartButton, addToCartButton1);
            BindingAdapters.loadImage(productImage, productImageEntityImage);
            TextViewBindingAdapter.setText(quantityText, quantityTextAndroidStringProductQtyLeftEntityNumberOfPoints);
            TextViewBindingAdapter.setText(catalogLabelText, labelCatalog);
            TextViewBindingAdapter.setText(vendorText, fVendorEntityLabelSupplierVendorTextAndroidStringProductVendor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setEntity or invalidateAll, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is replaced; both bits fall under
            // the 0x3 check in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private CatalogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 8 come from tagged views and slots 9 and 10 from the id table; the cast order
        // must match the superclass constructor's parameters.
        super(bindingComponent, root, 0, (Button) bindings[9], (CardView) bindings[0], (LinearLayout) bindings[6], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (TextView) bindings[7], (ImageView) bindings[1], (LinearLayout) bindings[10], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[5]);
        // Clears the tags that were used to locate views during mapping.
        this.cardView.setTag(null);
        this.worthLayout.setTag(null);
        this.catalogLabelLayout.setTag(null);
        this.vendorLayout.setTag(null);
        this.addToCartButton.setTag(null);
        this.productImage.setTag(null);
        this.quantityText.setTag(null);
        this.catalogLabelText.setTag(null);
        this.vendorText.setTag(null);
        // setRootTag lets the root view be mapped back to this binding, and invalidateAll
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
}
