/*
 * Stores the two views a subclass finds as public final fields, so screens reach the toolbar and
 * content frame directly once the binding is built.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_terms_and_condition: a toolbar over the frame that holds the web page.
 */
public abstract class ActivityContainerBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final FrameLayout tncContentFrame;

    protected ActivityContainerBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
                                       FrameLayout tncContentFrame) {
        // localFieldCount is the number of observable fields the subclass registers;
        // ActivityTermsAndConditionBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tncContentFrame = tncContentFrame;
    }
}
