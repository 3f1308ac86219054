package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.e;

/**
 * Notified when menuItem in mMenu collapses or expands.
 */
public interface MenuActionCallback {
    public void onMenuCollapse(e mMenu, MenuItem menuItem);
    public void onMenuExpand(e mMenu, MenuItem menuItem);
}
