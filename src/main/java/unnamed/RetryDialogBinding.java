/*
 * Maps the retry dialog's six views into public fields and keeps only a dirty flag, since there
 * are no expressions to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Binding of fragment_retry (RetryDialogFragment). The layout binds no expressions; the fragment
 * fills the views itself.
 */
public class RetryDialogBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots 1 to 5; slot 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.descriptionText, 3);
        sViewsWithIds.put(R.id.errorCodeText, 4);
        sViewsWithIds.put(R.id.retryButton, 5);
    }

    public final LinearLayout rootLayout;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView errorCodeText;

    public final Button retryButton;

    /**
     * Starts at -1, so a binding is pending from construction until the first pass.
     */
    private long mDirtyFlags = -1L;

    public RetryDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RetryDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.icon = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.descriptionText = (TextView) bindings[3];
        this.errorCodeText = (TextView) bindings[4];
        this.retryButton = (Button) bindings[5];
        // Clears the root's binding tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only clears the flag.
        invalidateAll();
    }

    public static RetryDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retry, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag under the lock, so hasPendingBindings turns false after one pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between construction or invalidateAll and the next pass.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do; it only marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
