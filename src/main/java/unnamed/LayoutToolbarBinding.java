package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/layout_toolbar. No screen inflates this layout, so no view is bound here.
 */
public class LayoutToolbarBinding extends SimpleDataBinding {

    public LayoutToolbarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
