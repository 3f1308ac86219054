/*
 * Wraps a toolbar layout whose root is the Toolbar itself and hands that Toolbar, the image and
 * the dots container to ToolbarBinding. Nothing is bound: the hooks below never report pending
 * work or accept variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Binds dotstoolbar: the registration toolbar with its page dots, no variables.
 */
public class DotsToolbarBinding extends ToolbarBinding {

    /**
     * Puts the image and dots container in slots 2 and 3 of the mapped array; slot 0 is the root
     * Toolbar.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.dotsContainer, 3);
    }

    public DotsToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DotsToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is cast to Toolbar, so this binding only works when the
        // layout's root is a Toolbar.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (Toolbar) bindings[0], (LinearLayout) bindings[3]);
        toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False even right after invalidateAll, since no dirty state is kept.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
