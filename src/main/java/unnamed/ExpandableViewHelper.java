/*
 * Keeps an expandable widget's expanded flag and a component id hint, and saves and restores both
 * through a Bundle. When the flag changes, it notifies an enclosing CoordinatorLayout so dependent
 * views can react. The widget passed in must also be a View, because the constructor casts it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandableViewHelper
{

    private final View view;
    private boolean expanded;
    private int expandedComponentIdHint;

    public ExpandableViewHelper(final ExpandableWidget expandable)
    {
        expanded = false;
        expandedComponentIdHint = 0;
        this.view = (View) expandable;
    }

    /**
     * Only a direct CoordinatorLayout parent is notified; any other parent is skipped.
     */
    private void notifyParentLayout()
    {
        final ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout)
        {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    public int getExpandedComponentIdHint()
    {
        return expandedComponentIdHint;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    /**
     * Missing keys restore as collapsed and 0. A restored collapsed state sends no notification.
     */
    public void onRestoreInstanceState(final Bundle bundle)
    {
        expanded = bundle.getBoolean("expanded", false);
        expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
        if (expanded)
        {
            notifyParentLayout();
        }
    }

    public Bundle onSaveInstanceState()
    {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }

    /**
     * Returns true and notifies only on a real change; passing the current value does nothing and
     * returns false.
     */
    public boolean setExpanded(final boolean b)
    {
        if (expanded != b)
        {
            expanded = b;
            notifyParentLayout();
            return true;
        }
        return false;
    }

    /**
     * Only stores the hint and sends no notification, unlike setExpanded.
     */
    public void setExpandedComponentIdHint(final int expandedComponentIdHint)
    {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
