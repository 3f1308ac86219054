/*
 * Abstract data-binding holder for the link-user layout. It keeps final references to that
 * layout's views and declares two bindable variables, a LinkUserFBViewModel and a Resource, whose
 * setters a subclass implements. Instances come from the static inflate methods, which inflate
 * R.layout.fragment_link_user_fb and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.signup.linkuserfb.LinkUserFBViewModel;

public abstract class LinkUserFbBinding
        extends ViewDataBinding {
    public final Button linkButton;
    public final LinearLayout rootLayout;
    public final LinearLayout buttonContainer;
    public final EditText confirmInput;
    public final View divider;
    public final EditText emailInput;
    public final EditText nameInput;
    public final EditText passwordInput;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    /**
     * Named linkUserHandler but typed as the view model. Both variables are null until subclass
     * code assigns them.
     */
    protected LinkUserFBViewModel linkUserHandler;
    protected Resource resource;
    /**
     * Views are passed positionally in this order, which is not the field order. The four
     * EditTexts share a type, so a wrong order would still compile but would bind the wrong field.
     */
    protected LinkUserFbBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
                                Button linkButton, ScrollView scrollView, EditText emailInput, EditText passwordInput,
                                EditText nameInput, EditText confirmInput, ProgressBar progressBar,
                                LinearLayout buttonContainer, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.linkButton = linkButton;
        this.scrollView = scrollView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.nameInput = nameInput;
        this.confirmInput = confirmInput;
        this.progressBar = progressBar;
        this.buttonContainer = buttonContainer;
        this.divider = divider;

    }

    /**
     * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
     */
    public static LinkUserFbBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws ClassCastException if the inflated layout does not produce this binding type.
     */
    @Deprecated
    public static LinkUserFbBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot, Object component) {
        return (LinkUserFbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_link_user_fb, root,
                attachToRoot, component);
    }

    public abstract void setResource(Resource resource);

    public abstract void setLinkUserHandler(LinkUserFBViewModel linkUserHandler);
}
