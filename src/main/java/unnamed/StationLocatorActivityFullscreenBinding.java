/*
 * Passes the binding component and root straight to SimpleDataBinding and adds no fields,
 * variables or bindings of its own.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/station_locator_activity_fullscreen. StationLocatorActivity only reads its constraints (ConstraintSet.clone), so no view is bound here.
 */
public class StationLocatorActivityFullscreenBinding extends SimpleDataBinding {

    public StationLocatorActivityFullscreenBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
