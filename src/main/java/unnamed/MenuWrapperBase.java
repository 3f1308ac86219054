/*
 * Wraps support menu items and support submenus in MenuItemWrapper and SubMenuWrapper. One wrapper
 * per source object is kept in maps created lazily on first use, so repeated calls return the same
 * wrapper. Objects that are not support types pass through unchanged. The removal methods drop
 * cached item wrappers by group or by id, and clearCaches empties both maps.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

/* Package */ abstract class MenuWrapperBase {
    final Context context;
    private ArrayMap<SupportMenuItem, MenuItem> menuItemCache;
    private ArrayMap<SupportSubMenu, SubMenu> subMenuCache;

    MenuWrapperBase(final Context context) {
        this.context = context;
    }

    /**
     * Returns the cached wrapper if there is one; otherwise it creates one, caches it and returns
     * it.
     */
    final MenuItem wrapMenuItem(final MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            final SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (this.menuItemCache == null) {
                this.menuItemCache = new ArrayMap<>();
            }
            final MenuItem wrappedItem = this.menuItemCache.get(menuItem);
            if (wrappedItem != null) {
                return wrappedItem;
            }
            final MenuItem newWrappedItem = new MenuItemWrapper(this.context, supportMenuItem);
            this.menuItemCache.put(supportMenuItem, newWrappedItem);
            return newWrappedItem;
        }

        return menuItem;
    }

    final SubMenu wrapSubMenu(final SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            final SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new ArrayMap<>();
            }
            SubMenu wrappedMenu = this.subMenuCache.get(supportSubMenu);
            if (wrappedMenu == null) {
                wrappedMenu = new SubMenuWrapper(this.context, supportSubMenu);
                this.subMenuCache.put(supportSubMenu, wrappedMenu);
            }
            return  wrappedMenu;
        }

        return subMenu;
    }

    final void clearCaches() {
        if (this.menuItemCache != null) {
            this.menuItemCache.clear();
        }

        if (this.subMenuCache != null) {
            this.subMenuCache.clear();
        }
    }

    final void removeItemsByGroup(final int groupId) {
        if (this.menuItemCache == null) {
            return;
        }

        // i advances only when nothing was removed, because removeAt shifts later entries down.
        // Example: if entries 0 and 1 both match, entry 0 is removed, the old entry 1 becomes
        // entry 0, and it is checked next.
        for (int i = 0; i < this.menuItemCache.size();) {
            if (this.menuItemCache.valueAt(i).getGroupId() == groupId) {
                this.menuItemCache.removeAt(i);
            } else {
                i++;
            }
        }
    }

    final void removeItemById(final int itemId) {
        if (this.menuItemCache == null) {
            return;
        }

        for (int i = 0; i < this.menuItemCache.size();) {
            if (this.menuItemCache.valueAt(i).getItemId() == itemId) {
                this.menuItemCache.removeAt(i);
                // Stops at the first match, so at most one cached wrapper is removed per call.
                break;
            } else {
                i++;
            }
        }
    }
}
