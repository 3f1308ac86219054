/*
 * Abstract data-binding base for the order success layout. It holds six views and two bound
 * variables, a finish callback handler and a selected flag. The inflate helpers build it from the
 * fragment_success_order layout, and concrete subclasses implement the setters that store the
 * variables and refresh the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.modules.cart.SuccessOrderFragment;

public abstract class SuccessOrderBinding extends ViewDataBinding {

    public final Button doneButton;

    public final TextView footerText;

    public final ConstraintLayout contentLayout;

    public final ImageView successImage;

    public final ConstraintLayout statusLayout;

    public final TextView titleText;

    /**
     * Bound variables are set only through the abstract setters, and both start null.
     */
    protected SuccessOrderFragment.FinishCallback handler;

    protected Boolean selected;

    /**
     * Parameter order differs from field order: button, image, title text, content layout, status
     * layout, footer text.
     */
    protected SuccessOrderBinding(Object obj, View view, int i, Button button, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView2) {
        super(obj, view, i);
        this.doneButton = button;
        this.successImage = imageView;
        this.titleText = textView;
        this.contentLayout = constraintLayout;
        this.statusLayout = constraintLayout2;
        this.footerText = textView2;
    }

    /**
     * Uses the default DataBindingComponent; the boolean says whether to attach the inflated view
     * to the parent.
     */
    public static SuccessOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessOrderBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        // The cast holds only if the layout's generated binding extends this class.
        return (SuccessOrderBinding) ViewDataBinding.inflateInternal(layoutInflater, com.cynovia.loyaltyapp.mauritius.R.layout.fragment_success_order, viewGroup, z, component);
    }

    public abstract void setHandler(SuccessOrderFragment.FinishCallback finishCallback);

    public abstract void setSelected(Boolean bool);
}
