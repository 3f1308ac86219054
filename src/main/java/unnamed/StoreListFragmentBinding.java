package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/store_list_fragment. No screen inflates this layout, so no view is bound here.
 */
public class StoreListFragmentBinding extends SimpleDataBinding {

    public StoreListFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
