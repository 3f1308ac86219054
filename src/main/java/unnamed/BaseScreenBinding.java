/*
 * Abstract data-binding base for a screen with a frame container, an included toolbar binding and
 * a ShellViewPager. Subclasses pass in the views found in the layout. The context, the root and
 * the count of observed fields go straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.app.ShellViewPager;

public abstract class BaseScreenBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;

    public final ToolbarBinding toolbarBinding;
    public final ShellViewPager viewPager;


    protected BaseScreenBinding(Object context,
            View root,
            int fieldsLength,
                                FrameLayout frameContainer,
                                ToolbarBinding toolbarBinding,
                                ShellViewPager viewPager
    ) {
        super(context, root, fieldsLength);
        this.frameContainer = frameContainer;
        this.toolbarBinding = toolbarBinding;
        this.viewPager = viewPager;
    }

}
