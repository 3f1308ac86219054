/*
 * An abstract data binding that holds the layout's views as final fields, set once by the
 * constructor, and three bound variables whose setters are left to a subclass. The getters only
 * read the protected fields, so each returns null until a subclass writes to it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * Binding of activity_notification: the toolbar with its back button and title, the list, the
 * empty state (icon and text) and the progress shown while the list loads. NotificationsBinding
 * binds them.
 */
public abstract class NotificationsBindingBase extends ViewDataBinding {
    public final ProgressBar iconMsg;
    public final RecyclerView notificationRecyclerView;
    public final ProgressBar progressBar;
    public final ConstraintLayout headerLayout;
    public final Toolbar toolbar;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView txtNoMsgYet;
    public final ConstraintLayout emptyStateLayout;

    /**
     * The list adapter is held in a field named viewModel and exposed through setAdapter and
     * getAdapter.
     */
    protected NotificationsViewModel viewModel;
    protected ActionHandler callback;
    protected Resource resource;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
     * the views are stored in the order given.
     */
    protected NotificationsBindingBase(Object bindingComponent, View root, int localFieldCount,
                                       ProgressBar iconMsg, RecyclerView notificationRecyclerView,
                                       ProgressBar progressBar, ConstraintLayout headerLayout, Toolbar toolbar,
                                       ImageView backButton, TextView titleText, TextView txtNoMsgYet,
                                       ConstraintLayout emptyStateLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconMsg = iconMsg;
        this.notificationRecyclerView = notificationRecyclerView;
        this.progressBar = progressBar;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.txtNoMsgYet = txtNoMsgYet;
        this.emptyStateLayout = emptyStateLayout;
    }

    public abstract void setAdapter(NotificationsViewModel adapter);

    public NotificationsViewModel getAdapter() {
        return viewModel;
    }

    /**
     * getHandler returns callback, which stays null until it is set.
     */
    public abstract void setHandler(ActionHandler handler);

    public ActionHandler getHandler() {
        return callback;
    }

    /**
     * Resource is a raw type here, so any Resource can be bound without a type check.
     */
    public abstract void setResource(Resource resource);

    public Resource getResource() {
        return resource;
    }
}
