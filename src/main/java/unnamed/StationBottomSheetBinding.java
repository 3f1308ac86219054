/*
 * Data binding for a layout that shows the catalog entry held by the view model's LiveData, drives
 * a progress bar from the resource's status, and forwards clicks on pointsText to the view model.
 * Setters and the LiveData observer set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears those bits, then updates only the views whose inputs changed. invalidateAll,
 * run by the constructor, sets the full-rebind bit, so the first pass fills every view and
 * attaches the click listener.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import androidx.lifecycle.MutableLiveData;

public class StationBottomSheetBinding extends FragmentVoucherDetailsBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback;
    // 1: catalog data, 2: view model, 4: resource, 8: full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // Views listed here carry no binding expressions but still get a slot in the bindings
        // array, at indices 7 to 22, so the constructor can pass them to the superclass.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.noStationHeader, 7);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.noStationHeaderShadow, 8);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.coordinatorLayout2, 9);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.scrollViewLayout, 10);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.frameLayout2, 11);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.timeText, 12);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.timeTileText, 13);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.validityText, 14);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.guidelineLeft, 15);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.guidelineRight, 16);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.bottomSheet, 17);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.bottomsheetHeading, 18);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.lineSeparator, 19);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.topGap, 20);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.bottomGap, 21);
        sparseIntArray.put(com.cynovia.loyaltyapp.mauritius.R.id.recyclerView, 22);
    }

    public StationBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 23 slots: indices 0 to 6 are the views this class binds and clears
        // tags on, and 7 to 22 are those listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private StationBottomSheetBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                1,
                (View) bindings[21],
                (NestedScrollView) bindings[17],
                (TextView) bindings[18],
                (CoordinatorLayout) bindings[9],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[11],
                (Guideline) bindings[15],
                (Guideline) bindings[16],
                (ImageView) bindings[2],
                (View) bindings[19],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[7],
                (View) bindings[8],
                (ProgressBar) bindings[1],
                (RecyclerView) bindings[22],
                (ScrollView) bindings[10],
                (TextView) bindings[4],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (View) bindings[20],
                (TextView) bindings[14]
        );
        // Overwritten by invalidateAll at the end of the constructor with the single full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.detailsLayout.setTag(null);
        this.progressBar.setTag(null);
        this.codeText.setTag(null);
        this.statusText.setTag(null);
        this.pointsText.setTag(null);
        setRootTag(root);
        this.mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeCatalogData(MutableLiveData<CatalogEntity> mutableLiveData, int fieldId) {
        // Only fieldId 0 marks the catalog dirty; any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) return onChangeCatalogData((MutableLiveData<CatalogEntity>) object, fieldId);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // Ids 60 and 49 route to the view model and resource setters; any other id returns false,
        // reporting the variable as not handled.
        if (60 == variableId) {
            setViewModel((VoucherViewModel) variable);
        } else if (49 == variableId) {
            setResource((Resource) variable);
        } else valid = false;
        return valid;
    }

    @Override
    public void setResource(Resource resource) {
        this.mResource = resource;
        // The bit is set under the same lock executeBindings uses to take the flags, so a change
        // cannot slip between its snapshot and clear.
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(VoucherViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        VoucherViewModel stationVM = this.mViewModel;
        boolean isHasmodel = (stationVM != null ? true : false);
        if (isHasmodel) {
            stationVM.onActionClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed together; any bit set while views are being updated stays
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VoucherViewModel viewModel = this.mViewModel;
        Resource resource = this.mResource;
        boolean isLoading = false;
        boolean isEmptyDescription = false;
        CharSequence secondLine = null;
        CharSequence secondsub = null;

        CatalogEntity catalog = null;
        String image, desc, status = null;
        // Mask 11 is bits 1, 2 and 8: catalog value, view model or full rebind. Example: after
        // setViewModel alone the flags are 2, so 2 & 11 runs this block, 2 & 12 is 0 and leaves
        // the progress bar alone, and 2 & 8 is 0, so the click listener is not set again.
        if ((dirtyFlags & 11L) != 0) {

            androidx.lifecycle.LiveData<CatalogEntity> catalogData = viewModel != null ? viewModel.getCatalog() : null;
            // Points observed slot 0 at the current view model's catalog LiveData; a null view
            // model detaches it.
            updateLiveDataRegistration(0, catalogData);

            catalog = catalogData != null ? catalogData.getValue() : null;
            if (catalog != null) {
                image = catalog.getImage();
                desc = catalog.getDescription();
                status = catalog.getLabelCatalog();
            } else {
                desc = image = null;
            }
            isEmptyDescription = TextUtils.isEmpty(desc);
            if ((dirtyFlags & 11L) != 0) {
                // Bits 32 and 16 are local only: 32 marks an empty description, 16 a non-empty
                // one, and only 16 lets Html.fromHtml run.
                dirtyFlags |= isEmptyDescription ? 32L : 16L;
            }
        } else {
            desc = image = null;
        }
        // Mask 12 is bits 4 and 8; isLoading is true only when a resource exists and its status is
        // LOADING, so a null resource counts as not loading.
        if ((dirtyFlags & 12L) != 0) isLoading = (resource != null ? resource.status : null) == Status.LOADING;
        if ((dirtyFlags & 16L) != 0) {
            secondsub = Html.fromHtml(desc);
        }
        // Example: a description of "<b>Hi</b>" sets bit 16, is parsed to styled text and shown in
        // subtitleText; an empty or null one sets bit 32, and subtitleText gets an empty string.
        if ((dirtyFlags & 11L) != 0) secondLine = isEmptyDescription ? "" : secondsub;
        if ((dirtyFlags & 11L) != 0) {

            TextViewBindingAdapter.setText(subtitleText, secondLine);
            BindingAdapters.loadImage(iconImage, image);
            TextViewBindingAdapter.setText(codeText, desc);
            // codeText receives the raw description, and its visibility follows isEmptyDescription
            // through BindingAdapters.setVisible.
            BindingAdapters.setVisible(codeText, isEmptyDescription);
            TextViewBindingAdapter.setText(statusText, status);
        }
        if ((dirtyFlags & 12L) != 0)
            BindingAdapters.setVisible(progressBar, isLoading);

        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 8L) != 0) this.pointsText.setOnClickListener(this.mCallback);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 passes all three masks (8 & 11, 8 & 12, 8 & 8), so every
            // view is refreshed on the next pass.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

}
