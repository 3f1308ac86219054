/*
 * Binds a notifications screen to a view model and a resource. Setting the view model or the
 * resource sets a bit in mDirtyFlags and requests a rebind. The handler is only stored.
 * executeBindings takes and clears the bits under the object lock. It shows the empty-state layout
 * only when the notification list is empty or missing. It passes the resource's LOADING state to
 * setVisible for the container and the progress bar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

import java.util.ArrayList;

public class NotificationsBinding extends NotificationsBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no binding expressions. Each is mapped to its slot, 4 to 9, in
        // the ten-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        NotificationsBinding.sViewsWithIds.put(R.id.toolbar, 4);
        NotificationsBinding.sViewsWithIds.put(R.id.toolbar_back, 5);
        NotificationsBinding.sViewsWithIds.put(R.id.toolbar_title, 6);
        NotificationsBinding.sViewsWithIds.put(R.id.icon_msg, 7);
        NotificationsBinding.sViewsWithIds.put(R.id.txtNoMsgYet, 8);
        NotificationsBinding.sViewsWithIds.put(R.id.notification_recycler_view, 9);
    }

    /**
     * The bits are 1 for the view model, 4 for the resource and 8 for a full refresh from
     * invalidateAll. The starting value of -1 marks everything pending until the constructor's
     * invalidateAll sets 8.
     */
    private long mDirtyFlags = -1L;
    private final View mContainer;

    public NotificationsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, NotificationsBinding.sIncludes, NotificationsBinding.sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 3 goes to setAdapter, which stores the view model. Any id other than 3, 20 or 49
        // returns false and changes nothing.
        if (3 == variableId) {
            this.setAdapter((NotificationsViewModel) variable);
        } else if (20 == variableId) {
            this.setHandler((ActionHandler) variable);
        } else {
            if (49 != variableId) {
                return false;
            }
            this.setResource((Resource) variable);
        }
        return true;
    }

    @Override
    public void setAdapter(final NotificationsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setHandler(final ActionHandler callback) {
        // This stores the handler only: no dirty bit is set and no rebind is requested. A new
        // handler alone does not refresh the views.
        this.callback = callback;
    }

    @Override
    public void setResource(final Resource resource) {
        this.resource = resource;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A setter racing this method sets its bit
        // again, and the next rebind picks it up.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NotificationsViewModel viewModel = this.viewModel;
        final Resource resource = this.resource;
        int emptyVisibility;
        // Mask 9 means the view model changed or a full refresh is pending. A null view model or
        // null list counts as size 0, so the list is treated as empty. Example: 3 notifications
        // give 8 (View.GONE), and none give 0 (View.VISIBLE).
        if ((dirtyFlags & 0x9L) != 0x0L) {
            ArrayList<? extends NotificationItem> notifications;
            if (viewModel != null) {
                notifications = viewModel.getNotifications();
            } else {
                notifications = null;
            }
            boolean isEmpty = (notifications != null ? notifications.size() : 0) == 0;
            if ((dirtyFlags & 0x9L) != 0x0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (!isEmpty) {
                emptyVisibility = 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            // This default is never applied: the empty-state view is set only when mask 9 is hit,
            // and then the branch above supplies the value.
            emptyVisibility = 0;
        }
        boolean loading = false;
        // Mask 12 means the resource changed or a full refresh is pending. A null resource gives a
        // null status, so loading stays false.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            Status status;
            if (resource != null) {
                status = resource.status;
            } else {
                status = null;
            }
            loading = status == Status.LOADING;
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            // Both views receive the same flag, so they always change together.
            BindingAdapters.setVisible(this.mContainer, loading);
            BindingAdapters.setVisible(this.progressBar, loading);
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            this.emptyStateLayout.setVisibility(emptyVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    private NotificationsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The slots are cast by position. Their order has to match both the layout that
        // mapBindings scans and the order of the superclass constructor's parameters.
        super(dataBindingComponent, view, 0, (ProgressBar) array[7], (RecyclerView) array[9], (ProgressBar) array[3], (ConstraintLayout) array[0], (Toolbar) array[4], (ImageView) array[5], (TextView) array[6], (TextView) array[8], (ConstraintLayout) array[1]);
        (this.mContainer = (View) array[2]).setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.headerLayout.setTag((Object) null);
        this.emptyStateLayout.setTag((Object) null);
        this.setRootTag(view);
        // Setting bit 8 makes the first executeBindings update both the empty-state view and the
        // loading views.
        this.invalidateAll();
    }
}
