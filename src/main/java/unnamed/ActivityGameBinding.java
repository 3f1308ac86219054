/*
 * Finds four views by id and binds two values into them: the header string becomes headerText's
 * text, and the presenter becomes the back button's click handler, called with null data and
 * extra. Each setter marks the single dirty bit 0x1 and requests a rebind; executeBindings clears
 * the flags and writes both values.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * activity_game's binding: the game's web view, its progress bar, the header (the game category)
 * and the back button, whose clicks go to the presenter.
 */
public class ActivityGameBinding extends ViewDataBinding {
    /**
     * Id-to-slot table for mapBindings: the four views take slots 1 to 4 and slot 0 is the root,
     * which matches the 5 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.pBar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.toolbar_back, 4);
    }

    public final WebView content;
    public final ProgressBar pBar;
    public final TextView headerText;
    public final ImageView backButton;
    protected ClickPresenter mPresenter;
    protected String mHeader;
    /**
     * Starts at -1 so the binding counts as dirty until the constructor's invalidateAll narrows it
     * to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityGameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = (WebView) bindings[1];
        this.pBar = (ProgressBar) bindings[2];
        this.headerText = (TextView) bindings[3];
        this.backButton = (ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ClickPresenter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(ClickPresenter presenter) {
        this.mPresenter = presenter;
        markDirty();
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        this.mHeader = header;
        markDirty();
    }

    private void markDirty() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, which drops a pending 0x1; nothing is lost because each pass
            // writes the header and the presenter together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        synchronized (this) {
            // Clearing before the fields are read means a setter that runs during the pass sets
            // 0x1 again and schedules another pass.
            mDirtyFlags = 0;
        }
        ClickPresenter presenter = this.mPresenter;
        this.headerText.setText(this.mHeader);
        // A null presenter removes the listener. The lambda captures this pass's presenter, so a
        // later setPresenter reaches the button only after its own rebind.
        this.backButton.setOnClickListener(presenter == null ? null : v -> presenter.onClick(v, null, null));
    }
}
