/*
 * Abstract data-binding base for a loyalty item layout. It keeps final references to two
 * guidelines, a logo, a root and content container, five text views and a divider. It also has
 * three protected bindable variables, uiState, resourceId and viewModel, for a subclass to fill.
 * No bind or inflate methods are declared here.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LoyaltyFragmentBinding extends ViewDataBinding {

    protected ClickPresenter uiState;
    protected Integer resourceId;
    protected Item viewModel;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final ImageView logoImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout contentLayout;
    public final TextView priceText;
    public final TextView balanceText;
    public final TextView pointsText;
    public final TextView dateText;
    public final View divider;

    /**
     * Views are assigned by position. Five TextViews arrive one after another, so their order must
     * match titleText, subtitleText, priceText, balanceText, pointsText and dateText as listed.
     */
    protected LoyaltyFragmentBinding(Object o, View v, int i,  Guideline topGuideline, Guideline bottomGuideline, ImageView logoImage, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, RelativeLayout contentLayout, TextView priceText, TextView balanceText, TextView pointsText, TextView dateText, View divider) {
        super(o, v, i);
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.balanceText = balanceText;
        this.pointsText = pointsText;
        this.dateText = dateText;
        this.divider = divider;
    }
}
