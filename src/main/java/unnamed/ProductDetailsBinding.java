/*
 * Abstract data-binding class for the product details layout: it keeps six views from
 * fragment_product_details as final fields plus five binding variables. Its inflate methods create
 * the concrete binding through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

public abstract class ProductDetailsBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView textView1;

    /**
     * A zoomable image view from the TouchImageView library, kept next to the plain ImageView
     * above.
     */
    public final TouchImageView touchImageView;

    public final TextView textView2;

    public final ProgressBar progressBar;

    public final ScrollView scrollView;

    /**
     * Binding variables, each null until assigned; resource has no abstract setter declared here.
     */
    protected String description;

    protected String imageUrl;

    protected ProductDetailsViewModel product;

    protected Resource resource;

    protected String title;

    /**
     * Hands the first three arguments to ViewDataBinding and stores the views in parameter order.
     */
    protected ProductDetailsBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView imageView,
            TextView textView1,
            TouchImageView touchImageView,
            TextView textView2,
            ProgressBar progressBar,
            ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView1 = textView1;
        this.touchImageView = touchImageView;
        this.textView2 = textView2;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static ProductDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent, Object bindingComponent) {
        // Inflates fragment_product_details, attaching to viewGroup only if attachToParent is
        // true, and casts the result.
        return (ProductDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.fragment_product_details, viewGroup,
                attachToParent, bindingComponent);
    }

    /**
     * The setters are implemented by the concrete binding subclass.
     */
    public abstract void setTitle(String str);

    public abstract void setDescription(String str);

    public abstract void setImageUrl(String str);

    public abstract void setProduct(ProductDetailsViewModel product);
}
