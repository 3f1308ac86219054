/*
 * Looks up the click-to-collect screen's views from the inflated root and wraps the included
 * toolbar layout in a small binding of its own. Only setResource changes a view, showing the
 * progress bar while the resource's status is LOADING.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

/**
 * Binding of activity_click_to_collect_station: the toolbar (toolbarLayout), the web view of the
 * click-to-collect page and a progress bar shown while the page request is loading.
 */
public class ClickToCollectStationBinding extends SimpleDataBinding {

    public final ToolbarBinding toolbarLayout;
    public final WebView webView;
    public final ProgressBar progressBar;

    protected Resource resource;

    public ClickToCollectStationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The included layout is found by its toolbarLayout id, and the wrapper reads its image
        // and toolbar from that subtree.
        toolbarLayout = new IncludedToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
        webView = root.findViewById(R.id.webView);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public void setResource(Resource resource) {
        this.resource = resource;
        // A null resource, or any status other than LOADING, hides the bar with GONE.
        progressBar.setVisibility(resource != null && resource.status == Status.LOADING ? View.VISIBLE : View.GONE);
    }

    /**
     * The included toolbar layout: its toolbar and image.
     */
    static class IncludedToolbarBinding extends ToolbarBinding {

        IncludedToolbarBinding(Object bindingComponent, View root) {
            // The last argument is passed as null. onFieldChange, setVariable and the binding
            // hooks below do nothing, so this wrapper only exposes views and never rebinds.
            super(bindingComponent, root, 0, root.findViewById(R.id.imageView), (Toolbar) root.findViewById(R.id.toolbar), null);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public void invalidateAll() {
        }
    }
}
