/*
 * Gives typed access to the views of the receipt layout and inflates it through data binding. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_receipt. The
 * three-argument overload fills in DataBindingUtil's default component. View references are fixed
 * at construction, while the ReceiptViewModel is handed in later through setViewModel, which a
 * concrete subclass implements.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReceiptFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout amountLayout;

    public final TextView amount;

    public final ImageView imageView;

    public final ConstraintLayout itemLayout;

    public final View animationView;

    public final ConstraintLayout dateLayout;

    public final TextView date;

    public final TextView fuelLabel;

    public final TextView fuelPrice;

    public final TextView littresLabel;

    public final ConstraintLayout littresLayout;

    public final TextView littresPrice;

    public final TextView status;

    public final TextView statusLabel;

    public final TextView symbolDevise;

    /**
     * Binding for an included layout, typed only as the base ViewDataBinding, so callers must cast
     * to reach its views.
     */
    public final ViewDataBinding includedLayout;

    /**
     * Binding variable: null until setViewModel stores a view model.
     */
    protected ReceiptViewModel mViewModel;

    /**
     * Arguments are stored in the order given. Many share a type (TextView, ConstraintLayout), so
     * a swapped pair compiles and wires the wrong view.
     */
    protected ReceiptFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout amountLayout, TextView amount, ImageView imageView, ConstraintLayout itemLayout,
        View animationView, ConstraintLayout dateLayout, TextView date, TextView fuelLabel,
        TextView fuelPrice, TextView littresLabel, ConstraintLayout littresLayout, TextView littresPrice,
        TextView status, TextView statusLabel, TextView symbolDevise, ViewDataBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLayout = amountLayout;
        this.amount = amount;
        this.imageView = imageView;
        this.itemLayout = itemLayout;
        this.animationView = animationView;
        this.dateLayout = dateLayout;
        this.date = date;
        this.fuelLabel = fuelLabel;
        this.fuelPrice = fuelPrice;
        this.littresLabel = littresLabel;
        this.littresLayout = littresLayout;
        this.littresPrice = littresPrice;
        this.status = status;
        this.statusLabel = statusLabel;
        this.symbolDevise = symbolDevise;
        this.includedLayout = includedLayout;
    }

    /**
     * z is passed through as attachToRoot: when true, the inflated layout is added to viewGroup.
     */
    public static ReceiptFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
        boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that lets the caller pass its own binding component instead of the
     * default one; the shorter overload delegates here.
     */
    @Deprecated
    public static ReceiptFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
        boolean z, Object obj) {
        // inflateInternal returns the base type, so the cast holds only while fragment_receipt is
        // bound to this class; otherwise it throws ClassCastException.
        return (ReceiptFragmentBinding)ViewDataBinding.inflateInternal(layoutInflater, com.cynovia.loyaltyapp.mauritius.R.layout.fragment_receipt, viewGroup, z, obj);
    }

    public abstract void setViewModel(ReceiptViewModel receiptViewModel);
}
