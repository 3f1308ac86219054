package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/layout_toolbar_with_elevation. No screen inflates this layout, so no view is bound here.
 */
public class LayoutToolbarWithElevationBinding extends SimpleDataBinding {

    public LayoutToolbarWithElevationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
