/*
 * Hands the binding component and root view straight to SimpleDataBinding, and adds no views,
 * variables or listeners of its own.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/layout_network_banner. No screen binds this layout, so no view is bound here.
 */
public class LayoutNetworkBannerBinding extends SimpleDataBinding {

    public LayoutNetworkBannerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
