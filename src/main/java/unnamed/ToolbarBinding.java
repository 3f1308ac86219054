package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding
{

    public final ImageView imageView;

    public final Toolbar toolbar;

    /**
     * component, root and i go unchanged to ViewDataBinding; both views are fixed at construction.
     */
    protected ToolbarBinding(final Object component, final View root, final int i, final ImageView imageView, final Toolbar toolbar)
    {
        super(component, root, i);
        this.imageView = imageView;
        this.toolbar = toolbar;
    }
}
