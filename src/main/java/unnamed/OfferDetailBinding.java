/*
 * Data-binding class for an offer details screen: it fills the image, title, summary, description,
 * validity dates and terms views from the Result held in the view model's offer details LiveData,
 * and forwards terms clicks to the view model. Setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears those bits and refreshes
 * the views when any of the low three is set. The constructor ends with invalidateAll so the first
 * pass binds everything.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;

public class OfferDetailBinding extends DobOffersDetailsBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 21 of the bindings array belong to views with no binding expression; slots 0 to 7
     * are the bound views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.noStationHeader, 8);
        sViewsWithIds.put(R.id.noStationHeaderShadow, 9);
        sViewsWithIds.put(R.id.coordinatorLayout2, 10);
        sViewsWithIds.put(R.id.scrollViewLayout, 11);
        sViewsWithIds.put(R.id.frameLayout2, 12);
        sViewsWithIds.put(R.id.timeTileText, 13);
        sViewsWithIds.put(R.id.guidelineLeft, 14);
        sViewsWithIds.put(R.id.guidelineRight, 15);
        sViewsWithIds.put(R.id.bottomSheet, 16);
        sViewsWithIds.put(R.id.bottomsheetHeading, 17);
        sViewsWithIds.put(R.id.lineSeparator, 18);
        sViewsWithIds.put(R.id.topGap, 19);
        sViewsWithIds.put(R.id.bottomGap, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
    }
    private final View.OnClickListener mCallback;
    /**
     * Pending bits: 0x1 offer LiveData changed, 0x2 view model replaced, 0x4 full rebind. It
     * starts with all bits set, but the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public OfferDetailBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks 0x1 and returns true, which schedules a rebind; any other id is ignored
     * and returns false.
     */
    private boolean onChangeResult(MutableLiveData<Result> result, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object mObj, int fieldId) {
        // Local field 0 is the only observed object, matching the count of 1 given to the
        // superclass.
        switch (localFieldId) {
            case 0:
                return onChangeResult((MutableLiveData<Result>) mObj, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean t = true;
        // Only variable id 60 is handled, through setViewModel; any other id returns false.
        if (60 == variableId) {
            setViewModel((OffersViewModel) variable);
        } else {
            t = false;
        }
        return t;
    }

    @Override
    public void setViewModel(OffersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The new model's LiveData is not registered here; that happens in the rebind requested
        // next, through updateLiveDataRegistration.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        OffersViewModel viewModel = this.viewModel;
        // The field is read once into a local, so it cannot turn null between the check and the
        // call; without a model the tap does nothing.
        if (viewModel != null) {
            viewModel.onTermsClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits under the lock, so changes that arrive mid-pass set fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OffersViewModel viewModel = this.viewModel;
        // Any of 0x1, 0x2 or 0x4 recomputes every value. Example: a LiveData post leaves mask 0x1,
        // 0x1 & 0x7 = 1, so the views refresh, but 0x4 is clear and the click listener is not set
        // again.
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        boolean descriptionEmpty = false;
        String summary;
        String description;
        String displayValidUntil;
        String validityText;
        boolean termsVisible;
        boolean summaryVisible;
        String img;
        String title;

        if (viewModelDirtyFlags != 0) {
            LiveData offerDetails;
            if (viewModel != null) {
                offerDetails = viewModel.getOfferDetails();
            } else {
                offerDetails = null;
            }
            // Moves the slot-0 observer to the current LiveData, or to none, so later posts reach
            // onChangeResult.
            updateLiveDataRegistration(0, offerDetails);

            Result result;
            if (offerDetails != null) {
                result = (Result) offerDetails.getValue();
            } else {
                result = null;
            }
            String validFrom;
            String validUntil;
            String terms;
            // With no model, LiveData or value, every field is null and summary and terms are
            // marked not visible.
            if (result != null) {
                validFrom = result.getValidFrom();
                validUntil = result.getValidUntil();
                summary = result.getSummary();
                img = result.getImg();
                description = result.getDescription();
                title = result.getTitle();
                terms = result.getTerms();
            } else {
                terms = null;
                validFrom = null;
                validUntil = null;
                summary = null;
                img = null;
                description = null;
                title = null;
            }

            String displayValidFrom = AppUtils.toDisplayDate(validFrom);
            displayValidUntil = AppUtils.toDisplayDate(validUntil);
            boolean summaryEmpty = TextUtils.isEmpty(summary);
            descriptionEmpty = TextUtils.isEmpty(description);
            boolean termsEmpty = TextUtils.isEmpty(terms);

            if (viewModelDirtyFlags != 0) {
                // Emptiness picks local bit 0x10 or 0x8; only 0x8 leads to Html.fromHtml below, so
                // an empty description is never parsed.
                if (descriptionEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Only the start date goes through the offerValidityFrom format; the formatted end
            // date is bound directly to its own view.
            validityText = this.validFromText.getResources().getString(R.string.offerValidityFrom, displayValidFrom);
            termsVisible = !termsEmpty;
            summaryVisible = !summaryEmpty;
        } else {
            termsVisible = false;
            summaryVisible = false;
            validityText = null;
            img = null;
            title = null;
            displayValidUntil = null;
            summary = null;
            description = null;
        }
        // the description is only parsed as HTML when it is not empty
        CharSequence descriptionHtml = (dirtyFlags & 0x8L) != 0 ? Html.fromHtml(description) : null;
        long bindingDirtyFlags = dirtyFlags & 0x7L;
        // An empty description binds an empty string; the null branch is never applied because the
        // setters below use the same mask.
        CharSequence descriptionValue = bindingDirtyFlags != 0 ? (descriptionEmpty ? "" : descriptionHtml) : null;
        if (bindingDirtyFlags != 0) {
            TextBindingAdapter.setText(this.descriptionText, descriptionValue);
            BindingAdapters.loadImage(this.offerImage, img);
            BindingAdapters.setVisible(this.summaryText, summaryVisible);
            TextBindingAdapter.setText(this.summaryText, summary);
            TextBindingAdapter.setText(this.validFromText, validityText);
            TextBindingAdapter.setText(this.titleText, title);
            BindingAdapters.setVisible(this.termsText, termsVisible);
            TextBindingAdapter.setText(this.validUntilText, displayValidUntil);
        }
        // The terms click listener is attached only on passes started by invalidateAll, including
        // the one at construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.termsText.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the mask is enough, since 0x4 alone makes executeBindings recompute all
            // values and attach the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private OfferDetailBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[20]
                , (NestedScrollView) bindings[16]
                , (TextView) bindings[17]
                , (CoordinatorLayout) bindings[10]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[12]
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]
                , (ImageView) bindings[1]
                , (View) bindings[18]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[8]
                , (View) bindings[9]
                , (RecyclerView) bindings[21]
                , (ScrollView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (View) bindings[19]
                , (TextView) bindings[6]
        );
        this.descriptionText.setTag(null);
        this.offerImage.setTag(null);
        this.mainLayout.setTag(null);
        this.summaryText.setTag(null);
        this.validFromText.setTag(null);
        this.titleText.setTag(null);
        this.termsText.setTag(null);
        this.validUntilText.setTag(null);
        setRootTag(root);
        // The callback exists before invalidateAll so the first full pass can attach it to the
        // terms view.
        this.mCallback = new ClickDispatcher(this, 1);
        invalidateAll();
    }
}
