/*
 * Only forwards the binding component and root view to SimpleDataBinding.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/row_item_store. No screen inflates this layout, so no view is bound here.
 */
public class RowItemStoreBinding extends SimpleDataBinding {

    public RowItemStoreBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
