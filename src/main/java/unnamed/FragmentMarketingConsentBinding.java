/*
 * Inflates fragment_marketing_consent1, maps six id'd views into slots 1 to 6 with the root in
 * slot 0, and wraps the header view in HeaderViews. Only the Resource drives the UI: setResource
 * sets dirty bit 0x1 and asks for a rebind, and executeBindings clears the bits and shows the
 * progress bar while the status is LOADING. The view model is stored but read by no binding. The
 * dirty bits in mDirtyFlags are read and written under the binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.settings.markeingconsent.MarketingConsentViewModel;

/**
 * fragment_marketing_consent1's binding: the header (toolbar and title), the four consent
 * switches and a progress bar shown while a profile load or a consent update runs.
 */
public class FragmentMarketingConsentBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; the slot count of 7 passed
     * below must exceed the highest index, 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.emailInternalSwitch, 2);
        sViewsWithIds.put(R.id.emailExternalSwitch, 3);
        sViewsWithIds.put(R.id.smsInternalSwitch, 4);
        sViewsWithIds.put(R.id.smsExternalSwitch, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public final HeaderViews headerView;
    public final Switch emailInternalSwitch;
    public final Switch emailExternalSwitch;
    public final Switch smsInternalSwitch;
    public final Switch smsExternalSwitch;
    public final ProgressBar progressBar;
    protected MarketingConsentViewModel mViewModel;
    protected Resource mResource;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentMarketingConsentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentMarketingConsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerView = new HeaderViews((View) bindings[1]);
        this.emailInternalSwitch = (Switch) bindings[2];
        this.emailExternalSwitch = (Switch) bindings[3];
        this.smsInternalSwitch = (Switch) bindings[4];
        this.smsExternalSwitch = (Switch) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Requests the first pass, which sets the progress bar from whatever resource is set by
        // then.
        invalidateAll();
    }

    public static FragmentMarketingConsentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_marketing_consent1, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Sets no dirty bit and requests no rebind, since no binding reads the view model.
     */
    public void setViewModel(MarketingConsentViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public void setResource(Resource resource) {
        this.mResource = resource;
        synchronized (this) {
            // executeBindings does not test which bit is set; any bit leads to a full rewrite of
            // the progress bar.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x2 instead of OR-ing it in; any nonzero value causes the
            // same work.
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
        // Rejects every id, so the view model and resource can be set only through their own
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Bits are cleared before the resource is read, so a setResource that lands during the
            // pass sets 0x1 again and gets its own pass.
            mDirtyFlags = 0;
        }
        Resource resource = this.mResource;
        // A null resource or any status other than LOADING passes false to setVisible; only
        // LOADING passes true.
        BindingAdapters.setVisible(this.progressBar, resource != null && resource.status == Status.LOADING);
    }
}
