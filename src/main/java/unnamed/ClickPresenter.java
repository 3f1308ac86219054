/*
 * A single callback; each layout that calls it decides what data and extra carry.
 */
package unnamed;

import android.view.View;

/**
 * Receives the clicks a data-binding layout passes on: the view, the item it shows and an extra.
 */
public interface ClickPresenter {
    void onClick(View view, Object data, Object extra);
}
