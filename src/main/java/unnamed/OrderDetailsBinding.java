/*
 * An abstract data binding for an order details layout. It holds ten text views and the bound
 * Order, and its inflate methods build the concrete binding from the order details layout
 * resource. setOrder is left to that concrete binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.Order;

public abstract class OrderDetailsBinding extends ViewDataBinding {
    public final TextView textView1;
    public final TextView textView10;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    protected Order order;

    protected OrderDetailsBinding(final Object o, final View view, final int n, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4, final TextView textView5, final TextView textView6, final TextView textView7, final TextView textView8, final TextView textView9, final TextView textView10) {
        super(o, view, n);
        this.textView1 = textView;
        // The parameters follow layout order, not the field numbers: the second view goes to
        // textView10, and the third through tenth go to textView2 through textView9.
        this.textView10 = textView2;
        this.textView2 = textView3;
        this.textView3 = textView4;
        this.textView4 = textView5;
        this.textView5 = textView6;
        this.textView6 = textView7;
        this.textView7 = textView8;
        this.textView8 = textView9;
        this.textView9 = textView10;
    }

    public static OrderDetailsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Uses the process-wide default binding component.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // inflateInternal inflates the layout and returns its binding; the boolean decides whether
        // the new view is attached to viewGroup.
        return (OrderDetailsBinding)ViewDataBinding.inflateInternal(layoutInflater, com.cynovia.loyaltyapp.mauritius.R.layout.fragment_order_details, viewGroup, b, o);
    }

    public abstract void setOrder(final Order p0);
}
