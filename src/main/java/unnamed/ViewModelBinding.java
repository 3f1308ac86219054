/*
 * Abstract data-binding class for a layout with title, subtitle, value and caption text plus an
 * icon. View references are fixed by the constructor. A single viewModel variable is set by
 * subclasses through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final View divider;

    public final View overlay;

    public final ConstraintLayout contentLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView valueView;

    public final TextView captionView;

    public final ImageView iconView;

    /**
     * Stays null until setViewModel runs; getViewModel returns it exactly as stored.
     */
    protected ViewModelState viewModel;

    /**
     * The first three arguments go straight to ViewDataBinding, and the views are stored as
     * passed, with no null checks.
     */
    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, View divider, View overlay, ConstraintLayout contentLayout, TextView titleView, TextView subtitleView, TextView valueView, TextView captionView, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.divider = divider;
        this.overlay = overlay;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.iconView = iconView;
    }

    public abstract void setViewModel(ViewModelState viewModel);

    public ViewModelState getViewModel() {
        return this.viewModel;
    }
}
