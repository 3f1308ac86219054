/*
 * Declares two callbacks, for collapse and expand, each receiving a MenuBuilder and a MenuItem.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuActionCallback {
    public void onMenuCollapse(MenuBuilder mMenu, MenuItem menuItem);
    public void onMenuExpand(MenuBuilder mMenu, MenuItem menuItem);
}
