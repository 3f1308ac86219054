package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/layout_auto_search_item. No screen inflates this layout, so no view is bound here.
 */
public class LayoutAutoSearchItemBinding extends SimpleDataBinding {

    public LayoutAutoSearchItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
