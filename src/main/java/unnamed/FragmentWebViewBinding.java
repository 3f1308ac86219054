/*
 * Binds the web-view screen's layout. mapBindings finds the views once. Whatever Resource is given
 * to setResource decides whether the progress bar shows. Each setter marks mDirtyFlags and asks
 * for a rebind, and executeBindings then clears the flags and applies the current resource.
 * Bindings only ever touch the progress bar; the web view is just exposed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

/**
 * fragment_web_view's binding: the web view and a progress bar shown while the resource (the
 * page load) is LOADING.
 */
public class FragmentWebViewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view is found by id and stored at index 1. The constructor reads the root from
        // index 0 and the progress bar from index 2, so these indexes must fit the array of 3 that
        // mapBindings fills.
        sViewsWithIds.put(R.id.webView, 1);
    }

    public final WebView webView;
    public final ProgressBar progressBar;
    protected Resource mResource;
    /**
     * Starting at -1 makes hasPendingBindings true before anything is set. Bit 0x1 marks a new
     * resource and 0x2 a full refresh.
     */
    private long mDirtyFlags = -1;

    public FragmentWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.webView = (WebView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setResource(Resource resource) {
        this.mResource = resource;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so an earlier resource bit is dropped. This changes
            // nothing, because executeBindings ignores which bits are set and reapplies
            // everything.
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
        // No variable can be set by id, so the resource reaches this binding only through
        // setResource.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Resource resource = this.mResource;
        // A null resource or any status other than LOADING hides the bar. For example, a SUCCESS
        // resource makes setVisible get false.
        BindingAdapters.setVisible(this.progressBar, resource != null && resource.status == Status.LOADING);
    }
}
