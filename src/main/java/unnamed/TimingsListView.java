/*
 * Holds the three views of the layout and routes their clicks to the bound HomePageViewModel. The
 * two variables, member and home handler, are stored and flag their own dirty bits;
 * executeBindings acts only on a full rebind, where it attaches the two click listeners. onClick
 * reads the handler at the moment of each click, so replacing the view model needs no rebind. The
 * dirty flags are read and written only under the binding's own lock.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomePageViewModel;

/**
 * Binding of layout_non_loyalty_landing, the landing part of the home screen for members without
 * a loyalty card (included by fragment_home as statusView). Its two buttons fire the home view
 * model's triggers: offers (triggerNavigation) and station locator (triggerRefresh).
 */
public class TimingsListView extends ViewDataBinding implements BindingClickListener.ClickHandler {

    public final LinearLayout statusLayout;

    public final Button offersButton;

    public final Button stationLocatorButton;

    protected Member mMember;

    protected HomePageViewModel mHomeHandler;

    private final View.OnClickListener offersClickListener;
    private final View.OnClickListener stationLocatorClickListener;
    // Dirty bits: 0x1 member, 0x2 home handler, 0x4 full rebind.
    private long mDirtyFlags = -1L;

    public TimingsListView(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of tagged views; the private constructor reads them as layout, offers
        // button and station-locator button, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TimingsListView(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusLayout = (LinearLayout) bindings[0];
        this.offersButton = (Button) bindings[1];
        this.stationLocatorButton = (Button) bindings[2];
        // Clearing the tags removes the data binding markers once the views have been mapped.
        this.statusLayout.setTag(null);
        this.offersButton.setTag(null);
        this.stationLocatorButton.setTag(null);
        setRootTag(root);
        // Each listener passes its id back into onClick, so changing an id here means changing the
        // switch there.
        this.offersClickListener = new BindingClickListener(this, 1);
        this.stationLocatorClickListener = new BindingClickListener(this, 2);
        // Sets the full-rebind bit so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    public void setMember(Member member) {
        this.mMember = member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 39 and 60 are the same variable ids setVariable dispatches on; the setters and
        // setVariable must stay in step.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setHomeHandler(HomePageViewModel homeHandler) {
        this.mHomeHandler = homeHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Source 1 is the offers button, 2 the station-locator button. Without a view model the click
     * is dropped.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        HomePageViewModel homeHandler = this.mHomeHandler;
        if (homeHandler == null) {
            return;
        }
        if (sourceId == 1) {
            homeHandler.triggerNavigation();
        } else if (sourceId == 2) {
            homeHandler.triggerRefresh();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, telling the caller that the variable does not belong to this
        // layout.
        if (39 == variableId) {
            setMember((Member) variable);
        } else if (60 == variableId) {
            setHomeHandler((HomePageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter running during the bind
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The listeners read the current view model at click time, so they are set once.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.offersButton.setOnClickListener(offersClickListener);
            this.stationLocatorButton.setOnClickListener(stationLocatorClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 and any set bit count as pending, so a new binding reports work until
            // its first bind.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any member or handler bits; only the full-rebind bit
            // is acted on.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
