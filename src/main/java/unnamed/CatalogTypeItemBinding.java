/*
 * Binds one catalog type chip in the data-binding pattern. setCatalogType records the change in a
 * dirty-flag word and requests a rebind; executeBindings later takes and clears the flags under
 * the lock and writes the type's label into typeName. The constructor maps the layout's views once
 * and schedules the first full bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;

/**
 * Binding of layout_category_item, one catalog type as a chip (CatalogTypeAdapter): its label.
 * CatalogTypeAdapter colours the selected chip itself.
 */
public class CatalogTypeItemBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the view with the id typeName goes into slot 1 of the bindings array;
     * slot 0 holds the root layout, as the constructor's casts show.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeName, 1);
    }

    public final FrameLayout rootLayout;

    public final TextView typeName;

    protected CatalogTypesEntity mCatalogType;

    // Bit 0x1: type changed; 0x2: full rebind.
    private long mDirtyFlags = -1L;

    public CatalogTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CatalogTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.typeName = (TextView) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets the full-rebind bit (0x2), so the label is written on the first pass even if
        // setCatalogType is never called.
        invalidateAll();
    }

    public static CatalogTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_category_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setCatalogType(CatalogTypesEntity catalogType) {
        this.mCatalogType = catalogType;
        // The same lock guards every read and write of mDirtyFlags in this class.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7 is the same variable id that setCatalogType passes to notifyPropertyChanged. Any other
        // id is declined by returning false.
        if (7 == variableId) {
            setCatalogType((CatalogTypesEntity) variable);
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
            // Taking and clearing the flags in one locked step means a setCatalogType call that
            // arrives during binding sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CatalogTypesEntity catalogType = this.mCatalogType;
        // Either a type change (0x1) or a full rebind (0x2) rewrites the label, and a null type
        // sets null text.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(typeName, catalogType != null ? catalogType.getLabelType() : null);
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
