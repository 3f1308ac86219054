/*
 * Hand-written data binding for fragment_settings that maps the layout's views once into public
 * final fields. It stores the view model and load state it is given but never applies them. The
 * static id table drives ViewDataBinding.mapBindings, and the private constructor casts each slot
 * into its field. The header slot is wrapped in ToolbarViews, which looks up the toolbar and its
 * title inside it. Every binding hook is a no-op, so the fragment must set texts, switch states
 * and click listeners on these fields itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.settings.SettingsViewModel;

/**
 * fragment_settings's binding: the toolbar, the switches (SMS offers, biometric sign-in) and the
 * rows that open the other settings screens. The screen's view model and the profile load state
 * are only held; the fragment drives the views itself.
 */
public class SettingsFragmentBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left out of
     * the table: it holds the view that mapBindings finds by its binding tag, whose tag the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.smsSwitch, 3);
        sViewsWithIds.put(R.id.biometricSwitch, 4);
        sViewsWithIds.put(R.id.biometricDivider, 5);
        sViewsWithIds.put(R.id.loyaltySectionLayout, 6);
        sViewsWithIds.put(R.id.loyaltySectionDivider, 7);
        sViewsWithIds.put(R.id.termsLayout, 8);
        sViewsWithIds.put(R.id.privacyLayout, 9);
        sViewsWithIds.put(R.id.marketingConsentLayout, 10);
        sViewsWithIds.put(R.id.deleteAccountLayout, 11);
        sViewsWithIds.put(R.id.contactUsLayout, 12);
    }

    public final ToolbarViews toolbarLayout;
    public final ViewGroup contentLayout;
    public final CompoundButton smsSwitch;
    public final CompoundButton biometricSwitch;
    public final View biometricDivider;
    public final View loyaltySectionLayout;
    public final View loyaltySectionDivider;
    public final View termsLayout;
    public final View privacyLayout;
    public final View marketingConsentLayout;
    public final View deleteAccountLayout;
    public final View contactUsLayout;
    protected SettingsViewModel mViewModel;
    protected Resource mResource;

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count: slot 0 plus the twelve ids in sViewsWithIds. A slot number of 13
        // or more in the table would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding observes no LiveData or observable, so onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0);
        // Slot 1 is the header view. ToolbarViews resolves the toolbar and its title inside it
        // with findViewById, so either field is null if the header lacks that id.
        this.toolbarLayout = new ToolbarViews((View) bindings[1]);
        this.contentLayout = (ViewGroup) bindings[2];
        this.smsSwitch = (CompoundButton) bindings[3];
        this.biometricSwitch = (CompoundButton) bindings[4];
        this.biometricDivider = (View) bindings[5];
        this.loyaltySectionLayout = (View) bindings[6];
        this.loyaltySectionDivider = (View) bindings[7];
        this.termsLayout = (View) bindings[8];
        this.privacyLayout = (View) bindings[9];
        this.marketingConsentLayout = (View) bindings[10];
        this.deleteAccountLayout = (View) bindings[11];
        this.contactUsLayout = (View) bindings[12];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only stored: no view reads it here, and setting it schedules no rebind.
     */
    public void setViewModel(SettingsViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public void setResource(Resource resource) {
        this.mResource = resource;
    }

    @Override
    public void invalidateAll() {
        // Schedules executeBindings, which is empty here, so this call changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    /**
     * The toolbar of the screen's header and its title.
     */
    public static class ToolbarViews {
        public final Toolbar toolbar;
        public final TextView toolbarTitle;

        ToolbarViews(View header) {
            this.toolbar = header.findViewById(R.id.toolbar);
            this.toolbarTitle = header.findViewById(R.id.toolbarTitle);
        }
    }
}
