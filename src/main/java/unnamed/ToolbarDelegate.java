/*
 * Interface for toolbar operations: collapsing action views, menu setup, overflow and popup
 * control, icon and logo queries, and the window callback and title.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuPresenter;

public interface ToolbarDelegate {
    void collapseActionView();

    void initMenu(Menu menu, MenuPresenter.Callback callback);

    boolean canShowOverflowMenu();

    void dismissPopupMenus();

    boolean hasExpandedActionView();

    boolean hasIcon();

    boolean hasLogo();

    boolean isOverflowMenuShowing();

    void setIcon(int resId);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);
}
