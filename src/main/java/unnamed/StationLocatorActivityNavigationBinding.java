/*
 * Passes its binding component and root view unchanged to SimpleDataBinding; the class keeps no
 * state and sets up nothing else.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/staion_locator_activity_navigation. StationLocatorActivity only reads its constraints (ConstraintSet.clone), so no view is bound here.
 */
public class StationLocatorActivityNavigationBinding extends SimpleDataBinding {

    public StationLocatorActivityNavigationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
