/*
 * Passes the component and root straight to SimpleDataBinding and adds no fields or behaviour of
 * its own.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/fragment_help. No screen inflates this layout, so no view is bound here.
 */
public class HelpFragmentBinding extends SimpleDataBinding {

    public HelpFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
