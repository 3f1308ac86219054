/*
 * Binds one offer row. The constructor pulls the three tagged views out of the inflated row, and
 * bind stores the offer and marks it dirty. executeBindings then copies the offer's title, summary
 * and image into those views. Each pass rewrites all three views whatever bits are set. A null
 * offer clears both texts and hands null to BindingAdapters.loadImage.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;

/**
 * item_offers's binding (one offer of the news and offers list): its image, title and summary.
 */
public class ItemOffersBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
     * root, so the offer views take slots 1 to 3 and the array size passed is 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offerImage, 1);
        sViewsWithIds.put(R.id.offerTitle, 2);
        sViewsWithIds.put(R.id.offerSummary, 3);
    }

    public final ImageView offerImage;
    public final TextView offerTitle;
    public final TextView offerSummary;
    protected Result mOffer;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports work before the first pass
     * has run.
     */
    private long mDirtyFlags = -1;

    public ItemOffersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the offer is a plain object, so a change inside it shows only
        // after bind is called again.
        super(bindingComponent, root, 0);
        this.offerImage = (ImageView) bindings[1];
        this.offerTitle = (TextView) bindings[2];
        this.offerSummary = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 2 and schedules the first pass, so the row is filled even if bind
        // is never called.
        invalidateAll();
    }

    /**
     * The offer is stored before bit 1 is set under the lock, so the scheduled pass reads the new
     * offer.
     */
    public void bind(Result offer) {
        this.mOffer = offer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
        Result offer = this.mOffer;
        // The flags are cleared first and mOffer is read once into a local, so all three views
        // come from the same offer.
        this.offerTitle.setText(offer != null ? offer.getTitle() : null);
        this.offerSummary.setText(offer != null ? offer.getSummary() : null);
        BindingAdapters.loadImage(this.offerImage, offer != null ? offer.getImg() : null);
    }
}
