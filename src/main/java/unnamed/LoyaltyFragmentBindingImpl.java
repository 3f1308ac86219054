/*
 * Binds a loyalty screen layout to a LoyaltyFragment, wiring the sign-in and register buttons to
 * it through ClickDispatcher ids 1 and 2 and driving an included html-content binding. Setters and
 * the observed include set bits in mDirtyFlags and request a rebind; executeBindings snapshots and
 * clears those bits under the object lock and applies what they select. The invalidateAll call
 * that ends construction sets bit 0x10, so the first pass attaches the listeners and content
 * descriptions.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.loyalty.LoyaltyFragment;

public class LoyaltyFragmentBindingImpl extends LoyaltyBindingBase implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout_html_content include sits inside the view in slot 3 and its binding lands in
        // slot 6; the id map fills slots 4, 5 and 7 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, new String[] {"layout_html_content"},
                new int[] {6}, new int[] {com.cynovia.loyaltyapp.mauritius.R.layout.layout_html_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.join_section, 4);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.earn_section, 5);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.bottom_layout, 7);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.continue_button, 8);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.loginlayout, 9);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.scroll, 10);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.imgBig, 11);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.txtNewPPT1, 12);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.txtNewPPT, 13);
    }

    private final TextView registerButton;
    private final TextView signInButton;
    private final RelativeLayout rootLayout;

    private final View.OnClickListener registerClickListener;

    private final LinearLayout containerLayout;
    private final View.OnClickListener signInClickListener;

    /**
     * Pending work bits: 0x1 included content changed, 0x2 fragment replaced, 0x10 full
     * invalidation; always read and written under synchronized(this).
     */
    private long mDirtyFlags;

    @Override
    public final void onClick(int sourceId, View view) {
        // Routes by the id given to each ClickDispatcher: 1 from the sign-in button opens login, 2
        // from the register button opens registration; the flag is true only when a fragment is
        // set, so clicks before setFragment do nothing.
        boolean fragmentNull = false;
        switch (sourceId) {
        case 1:
            LoyaltyFragment fragmentVar = fragment;
            if (fragmentVar != null) {
                fragmentNull = true;
            }

            if (fragmentNull) {
                fragmentVar.openLogin();
            }
            break;
        case 2:
            LoyaltyFragment fragmentVar2 = fragment;
            if (fragmentVar2 != null) {
                fragmentNull = true;
            }

            if (fragmentNull) {
                fragmentVar2.openRegister();
            }
            break;
        }
    }

    /**
     * mapBindings walks the view tree into a 14-element array indexed as in sViewsWithIds and
     * sIncludes, which the private constructor unpacks.
     */
    public LoyaltyFragmentBindingImpl(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private LoyaltyFragmentBindingImpl(BindingComponent bindingComponent,
                                       View root, Object[] data) {
        super(bindingComponent, root, 1
                , (LinearLayout) data[7]
                , (TextView) data[8]
                , (View) data[5]
                , (LayoutHtmlContentBinding) data[6]
                , (ImageView) data[11]
                , (View) data[4]
                , (LinearLayout) data[9]
                , (ScrollView) data[10]
                , (TextView) data[13]
                , (TextView) data[12]
        );
        mDirtyFlags = -1L;
        setContainedBinding(htmlContent);
        rootLayout = (RelativeLayout) data[0];
        rootLayout.setTag(null);
        signInButton = (TextView) data[1];
        signInButton.setTag(null);
        registerButton = (TextView) data[2];
        registerButton.setTag(null);
        containerLayout = (LinearLayout) data[3];
        containerLayout.setTag(null);
        setRootTag(root);
        // These ids must match the cases in onClick: 2 opens register, 1 opens login.
        registerClickListener = new ClickDispatcher(this, 2);
        signInClickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed include, the single field declared by the 1 passed to
        // super.
        switch (localFieldId) {
        case 0:
            return onChangeModel((LayoutHtmlContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(LayoutHtmlContentBinding modelHtmlContent, int fieldId) {
        // Field id 0 means any property of the include changed; it marks bit 0x1 and returns true
        // so a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(BindingLifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        htmlContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setFragment((LoyaltyFragment) variable);
        }
        else if (29 == variableId) {
            setLoggedIn((Boolean) variable);
        }
        else if (49 == variableId) {
            setResource((Resource) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoggedIn(Boolean loggedIn) {
        // Only stores the value; no dirty bit or rebind is requested, and executeBindings does not
        // read it.
        this.loggedIn = loggedIn;
    }

    @Override
    public void setFragment(LoyaltyFragment fragment) {
        // onClick reads this field directly, so the new fragment handles the next click even
        // before the requested rebind runs.
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so bits set by setters during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x10 comes only from invalidateAll, so listener and accessibility setup runs on full
        // invalidation; each description is the action string followed directly by the button
        // string.
        if ((dirtyFlags & 0x10L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                signInButton.setContentDescription(signInButton.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.action_sign_in) + signInButton.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.button));
                registerButton.setContentDescription(registerButton.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.register) + registerButton.getResources().getString(com.cynovia.loyaltyapp.mauritius.R.string.button));
            }

            signInButton.setOnClickListener(signInClickListener);
            registerButton.setOnClickListener(registerClickListener);
        }
        // The include is executed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(htmlContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (htmlContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing earlier bits with the full-invalidation bit, then
            // invalidates the include as well.
            mDirtyFlags = 0x10L;
        }
        htmlContent.invalidateAll();
        requestRebind();
    }
}
