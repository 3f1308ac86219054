package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/store_row_item. No screen inflates this layout, so no view is bound here.
 */
public class StoreRowItemBinding extends SimpleDataBinding {

    public StoreRowItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
