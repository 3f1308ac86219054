/*
 * Hands the binding component and root view straight to SimpleDataBinding, and adds no views,
 * variables or listeners of its own.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/layout_product_image. No screen inflates this layout, so no view is bound here.
 */
public class LayoutProductImageBinding extends SimpleDataBinding {

    public LayoutProductImageBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
