/*
 * Abstract data-binding holder for the delete-account reasons screen. The views of the inflated
 * layout arrive through the constructor and are kept as public final fields, and the concrete
 * binding implements the two setters that pass in the click presenter and the reasonEnabled flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_select_option (the delete-account reasons); FragmentSelectOptionBinding fills it.
 */
public abstract class BaseReasonBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final TextView actionText;
    public final Button submitButton;
    public final TextInputEditText reasonInput;
    public final TextView header;
    public final TextInputLayout otherReasonLayout;
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final View divider;
    protected ClickPresenter presenter;
    /**
     * A primitive boolean, so it reads false until the setter is called.
     */
    protected boolean reasonEnabled;

    protected BaseReasonBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout,
                                TextView actionText, Button submitButton, TextInputEditText reasonInput, TextView header,
                                TextInputLayout otherReasonLayout, ImageView iconImage, RecyclerView recyclerView,
                                Toolbar toolbar, TextView titleText, View divider) {
        // localFieldCount sizes the table of observable fields the binding watches.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.actionText = actionText;
        this.submitButton = submitButton;
        this.reasonInput = reasonInput;
        this.header = header;
        this.otherReasonLayout = otherReasonLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.divider = divider;
    }

    public abstract void setPresenter(ClickPresenter presenter);

    public abstract void setReasonEnabled(boolean enabled);

    public static BaseReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout id is written fully qualified because this file imports no R. The cast holds
        // only when fragment_select_option resolves to a binding that extends this class. With
        // attachToParent true, the root is added to the parent at once; with false, the caller
        // must add it.
        return (BaseReasonBinding) ViewDataBinding.inflateInternal(inflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.fragment_select_option, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
