/*
 * Data binding for a product image screen. Each setter stores its value, sets one dirty bit,
 * notifies the property id and requests a rebind, and executeBindings later consumes the bits.
 * Bits are 0x1 title, 0x2 image URL, 0x4 product, 0x8 description, 0x10 resource and 0x20 full
 * invalidation; each view update runs when its own bit or 0x20 is set. Image clicks go through
 * BindingClickListener to onClick, which forwards to the product view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

public class ResourceImageBinding extends ProductDetailsBinding implements BindingClickListener.ClickHandler {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the scroll view id to slot 7 of the eight-slot view array, which the private
     * constructor passes to the superclass as the ScrollView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.scroll, 7);
    }
    private final View.OnClickListener mClickCallback;
    /**
     * Pending-change bitmask, read and cleared under this monitor; it starts with every bit set,
     * and the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    // Views
    private final LinearLayout contentLayout;
    private final ConstraintLayout rootLayout;

    public ResourceImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a binding variable id to its typed setter; an unknown id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (21 == variableId) {
            setTitle((String) variable);
        }
        else if (47 == variableId) {
            setImageUrl((String) variable);
        }
        else if (60 == variableId) {
            setProduct((ProductDetailsViewModel) variable);
        }
        else if (46 == variableId) {
            setDescription((String) variable);
        }
        else {
            if (49 != variableId) {
                return false;
            }
            setResource((Resource) variable);
        }
        return true;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setProduct(ProductDetailsViewModel product) {
        this.product = product;
        synchronized(this) {
            // No mask in executeBindings tests 0x4; the product is read only when onClick runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        ProductDetailsViewModel productViewModel = this.product;
        boolean z = productViewModel != null;
        if (z) {
            productViewModel.onImageClick();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean z;
        synchronized (this) {
            // Takes and clears the bits together, so setters arriving during the view updates mark
            // a new pass rather than being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.title;
        String str2 = this.imageUrl;
        String str3 = this.description;
        Resource resource = this.resource;
        // Masks pair each field bit with 0x20: 33 title, 34 image URL, 40 description, 48
        // resource. For example j = 0x2 gives j3 = 2 while j2, j4 and j5 are 0, so only the URL
        // views update.
        long j2 = j & 33;
        long j3 = j & 34;
        // StringBuilder turns a null URL into "nullImage"; a URL "abc" gives "abcImage".
        String concat = (j3 != 0 ? new StringBuilder().append(str2).append("Image").toString() : null);
        long j4 = j & 40;
        long j5 = j & 48;
        if (j5 != 0) {
            // The progress bar shows only when a resource is present and its status is LOADING; a
            // null resource hides it.
            z = (resource != null ? resource.status : null) == Status.LOADING ? true : false;
        } else {
            z = false;
        }
        // The click listener is attached only on a full invalidation, not on every rebind.
        if ((j & 32) != 0) {
            this.imageView.setOnClickListener(this.mClickCallback);
        }
        if (j3 != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.contentLayout.setContentDescription(concat);
                this.textView2.setContentDescription(str2);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, str2);
        }
        if (j4 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, str3);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.textView1.setContentDescription(str3);
            }
        }
        if (j2 != 0) {
            // The title value is what gets passed to loadImage for the zoom image.
            BindingAdapters.loadImage(this.touchImageView, str);
        }
        if (j5 != 0) {
            BindingAdapters.setVisible(this.progressBar, z);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask, so the next executeBindings refreshes all views.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    private ResourceImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // View array slots: 2 image, 5 and 1 text views, 4 zoomable image, 6 progress bar, 7
        // scroll; 0 is the root and 3 the content layout.
        super(bindingComponent, view, 0, (ImageView) objArr[2], (TextView) objArr[5], (TouchImageView) objArr[4], (TextView) objArr[1], (ProgressBar) objArr[6], (ScrollView) objArr[7]);
        this.imageView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        this.contentLayout = (LinearLayout) objArr[3];
        this.contentLayout.setTag((Object) null);
        this.textView1.setTag((Object) null);
        this.touchImageView.setTag((Object) null);
        this.textView2.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        setRootTag(view);
        // Click id 1 is what the listener passes back to onClick, which does not check it.
        mClickCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
