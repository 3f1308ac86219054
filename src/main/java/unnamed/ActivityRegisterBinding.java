/*
 * Maps the root and three views found by id, and hands them to BaseScreenBinding, wrapping the
 * toolbar's view in its own DotsToolbarBinding. It declares no variables, so the rebind that the
 * constructor requests runs an empty executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellViewPager;

/**
 * Binds activity_register: the dots toolbar, the pager and the frame over it, no variables.
 */
public class ActivityRegisterBinding extends BaseScreenBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarBinding, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.frameContainer, 3);
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, and 1 to 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow BaseScreenBinding's parameter order: frame, toolbar binding, pager. The
        // included toolbar gets the same binding component as this binding.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3],
                new DotsToolbarBinding(bindingComponent, (View) bindings[1]), (ShellViewPager) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even right after invalidateAll, because there is never anything to write.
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
