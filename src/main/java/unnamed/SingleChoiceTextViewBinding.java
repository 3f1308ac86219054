/*
 * Binding that exposes no views; it keeps only the root and SimpleDataBinding's no-op hooks.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/singlechoicetextview. No screen inflates this layout, so no view is bound here.
 */
public class SingleChoiceTextViewBinding extends SimpleDataBinding {

    public SingleChoiceTextViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
