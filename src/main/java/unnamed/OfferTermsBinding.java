/*
 * The binding shows the selected offer. setViewModel and invalidateAll set dirty bits and request
 * a rebind. executeBindings then clears the bits, reads the view model's selectedOffer LiveData,
 * registers it as local field 0 and writes the title and terms. When that LiveData changes,
 * onFieldChange sets bit 0x1 and the framework binds again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;

/**
 * fragment_offer_terms_and_conditions's binding: the selected offer's title and its terms (HTML),
 * following the view model's selected offer.
 */
public class OfferTermsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the two view ids to their slots in the bindings array; slot 0 is the root, which is
        // why mapBindings is given 3 slots.
        sViewsWithIds.put(R.id.offerTitle, 1);
        sViewsWithIds.put(R.id.offerTerms, 2);
    }

    public final TextView offerTitle;
    public final TextView offerTerms;
    protected OfferTermsViewModel mViewModel;
    /**
     * Starts with every bit set, so a new binding counts as pending. 0x1 marks a LiveData change,
     * 0x2 a new view model and 0x4 a full invalidate.
     */
    private long mDirtyFlags = -1;

    public OfferTermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OfferTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.offerTitle = (TextView) bindings[1];
        this.offerTerms = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static OfferTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offer_terms_and_conditions, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setViewModel(OfferTermsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // No variable ids are handled, so setting the view model through setVariable has no
        // effect; setViewModel must be called directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the selectedOffer LiveData, is observed; returning true asks the framework
        // to rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        OfferTermsViewModel viewModel = this.mViewModel;
        LiveData<Result> selectedOffer = viewModel != null ? viewModel.getSelectedOffer() : null;
        // Registering on each pass moves observation to the current LiveData, or stops it when the
        // view model is null.
        updateLiveDataRegistration(0, selectedOffer);
        Result offer = selectedOffer != null ? selectedOffer.getValue() : null;
        this.offerTitle.setText(offer != null ? offer.getTitle() : null);
        // The terms are parsed as HTML in legacy mode; with no offer, or no terms, both views are
        // left empty.
        this.offerTerms.setText(offer != null && offer.getTerms() != null
                ? HtmlCompat.fromHtml(offer.getTerms(), HtmlCompat.FROM_HTML_MODE_LEGACY) : null);
    }
}
