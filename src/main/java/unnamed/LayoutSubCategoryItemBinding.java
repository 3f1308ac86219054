package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/layout_sub_category_item. No screen inflates this layout, so no view is bound here.
 */
public class LayoutSubCategoryItemBinding extends SimpleDataBinding {

    public LayoutSubCategoryItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
