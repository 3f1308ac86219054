/*
 * Looks up the loyalty screen's views once in the constructor and exposes them as final fields.
 * setIsLoyaltyUser then changes visibility and setFragment wires the clicks, and both work only on
 * views that were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.loyalty.LoyaltyFragment;

/**
 * Binding of fragment_loyalty_screen: the loyalty icon, the member, info, status and join views,
 * the action button, and the sign-in and register buttons that go to the fragment.
 */
public class LoyaltyBindingBase extends SimpleDataBinding {

    public final ImageView loyaltyIcon;
    public final View loyaltyMemberView;
    public final View joinLoyaltyView;
    public final View loyaltyInfoView;
    public final View statusView;
    public final View actionButton;
    public final View loginButton;
    public final View registerButton;

    protected LoyaltyFragment fragment;
    protected boolean isLoyaltyUser;

    public LoyaltyBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup yields null if the inflated layout lacks that id, and the later setters then
        // fail on that field.
        loyaltyIcon = root.findViewById(R.id.loyaltyIcon);
        loyaltyMemberView = root.findViewById(R.id.loyaltyMemberView);
        joinLoyaltyView = root.findViewById(R.id.joinLoyaltyView);
        loyaltyInfoView = root.findViewById(R.id.loyaltyInfoView);
        statusView = root.findViewById(R.id.statusView);
        actionButton = root.findViewById(R.id.actionButton);
        loginButton = root.findViewById(R.id.loginButton);
        registerButton = root.findViewById(R.id.registerButton);
    }

    public static LoyaltyBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding registered for this layout, and type inference
        // assigns it as LoyaltyBindingBase. That registration must therefore produce this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_screen, root, attachToRoot);
    }

    /**
     * A loyalty member sees the member view; the sign-in and register buttons are for the others.
     */
    public void setIsLoyaltyUser(boolean isLoyaltyUser) {
        this.isLoyaltyUser = isLoyaltyUser;
        // Only the member view's visibility changes here. GONE takes the view out of the layout
        // instead of leaving a blank gap.
        loyaltyMemberView.setVisibility(isLoyaltyUser ? View.VISIBLE : View.GONE);
    }

    public void setFragment(LoyaltyFragment fragment) {
        this.fragment = fragment;
        // The listeners capture the given fragment, and calling setFragment again replaces both
        // listeners.
        loginButton.setOnClickListener(v -> fragment.openLogin());
        registerButton.setOnClickListener(v -> fragment.openRegister());
    }
}
