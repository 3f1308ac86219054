package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for data-binding classes of a toolbar layout. It holds the image view, the toolbar and the
 * dots container as public final fields that subclasses fill through this constructor.
 */
public abstract class ToolbarBinding extends ViewDataBinding
{

    public final ImageView imageView;

    public final Toolbar toolbar;

    /** The registration pager's page dots; null in toolbars without them. */
    public final LinearLayout dotsContainer;

    /**
     * i goes straight to ViewDataBinding as the count of fields the binding observes.
     */
    protected ToolbarBinding(final Object component, final View root, final int i, final ImageView imageView, final Toolbar toolbar, final LinearLayout dotsContainer)
    {
        super(component, root, i);
        this.dotsContainer = dotsContainer;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }
}
