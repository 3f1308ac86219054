package unnamed;

import android.view.View;

/**
 * Clicks of a screen's views and list rows: the view clicked, the row's item (or null) and any
 * extra the sender adds.
 */
public interface ClickPresenter {
    void onClick(View view, Object item, Object extras);
}
