/*
 * Holds typed references to the views of one data-bound layout and declares the four binding
 * variables that a concrete subclass must accept. The constructor hands the binding component,
 * root view and local field count to ViewDataBinding, then keeps each view reference in a public
 * final field for callers to reach directly. Views are fixed once construction ends. Resource,
 * loading flag, message and LoyaltyRegistrationViewModel arrive later through the abstract
 * setters, and the subclass that implements them decides how each value reaches the views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.model.Resource;

public abstract class BaseFragmentBinding extends ViewDataBinding {
    public final ImageView actionDeeplink;

    public final TextView actionLabel;

    public final ImageView actionSrc;

    public final Button btnClose;

    public final TextView description;

    public final ConstraintLayout dialog;

    public final AppCompatCheckBox doNotMsgAgain;

    public final LinearLayout doNotMsgAgainLayout;

    public final Spinner fabOptions;

    public final View groupDivider;

    public final ProgressBar loading;

    public final ScrollView messageScroll;

    public final View nextStepDivider;

    public final TextView nextStepLabel;

    public final TextView nextStepText;

    public final TextView ohNoLabel;

    public final TextView ohNoText;

    public final ImageView ohNoTitle;

    public final ImageView ohNoTitleText;

    /**
     * Binding variables: each is null until its setter runs, and the subclass's setters store into
     * these protected fields.
     */
    protected Resource mResource;

    protected Boolean mLoading;

    protected String mMessage;

    protected LoyaltyRegistrationViewModel mItem;

    /**
     * Arguments are stored in the order given. Several share a type (TextView, ImageView, View),
     * so swapping two of them still compiles and wires the wrong view to a field.
     */
    protected BaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView actionDeeplink, TextView actionLabel, ImageView actionSrc, Button btnClose,
        TextView description, ConstraintLayout dialog, AppCompatCheckBox doNotMsgAgain,
        LinearLayout doNotMsgAgainLayout, Spinner fabOptions, View groupDivider, ProgressBar loading,
        ScrollView messageScroll, View nextStepDivider, TextView nextStepLabel, TextView nextStepText,
        TextView ohNoLabel, TextView ohNoText, ImageView ohNoTitle, ImageView ohNoTitleText) {
        // A Java constructor must call super first. ViewDataBinding gets the component, root and
        // field count before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionDeeplink = actionDeeplink;
        this.actionLabel = actionLabel;
        this.actionSrc = actionSrc;
        this.btnClose = btnClose;
        this.description = description;
        this.dialog = dialog;
        this.doNotMsgAgain = doNotMsgAgain;
        this.doNotMsgAgainLayout = doNotMsgAgainLayout;
        this.fabOptions = fabOptions;
        this.groupDivider = groupDivider;
        this.loading = loading;
        this.messageScroll = messageScroll;
        this.nextStepDivider = nextStepDivider;
        this.nextStepLabel = nextStepLabel;
        this.nextStepText = nextStepText;
        this.ohNoLabel = ohNoLabel;
        this.ohNoText = ohNoText;
        this.ohNoTitle = ohNoTitle;
        this.ohNoTitleText = ohNoTitleText;
    }

    /**
     * Every setter takes a reference type, so null is a legal argument; what happens to the value
     * is decided by the implementing subclass.
     */
    public abstract void setResource(Resource resource);

    public abstract void setLoading(Boolean loading);

    public abstract void setMessage(String message);

    public abstract void setItem(LoyaltyRegistrationViewModel item);
}
