/*
 * Abstract data binding base that keeps references to nine views, stored once by the constructor
 * and never reassigned. Three protected variables hold a vehicle, a position and a ClickPresenter,
 * for subclasses to set and read when they bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData;

public abstract class ViewDataBindingBase extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView imageStart;
    public final ImageView imageEnd;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;
    public final View divider;

    /**
     * These bound variables start null and are set by subclasses. Nothing in this class reads
     * them.
     */
    protected VehicleData vehicle;

    protected Integer position;

    protected ClickPresenter viewState;

    protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
                            ImageView imageStart, ImageView imageEnd, TextView titleText, ConstraintLayout contentLayout,
                            TextView subtitleText, TextView valueText, TextView footerText, View divider) {
        // localFieldCount tells ViewDataBinding how many observable fields a subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.divider = divider;
    }
}
