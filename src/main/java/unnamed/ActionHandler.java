/*
 * Turns the generic three-argument click callback into a named action, so an implementer writes
 * only handleAction.
 */
package unnamed;

import android.view.View;

/**
 * Receives a tap on a row of the notification list: the view tapped (null for a row-level
 * callback), the row's model and an optional extra. It is a ClickPresenter, so the list adapter
 * that the quiz screen also uses can call either.
 */
public interface ActionHandler extends ClickPresenter {
    void handleAction(View view, Object clickedObject, Object model);

    @Override
    default void onClick(View view, Object data, Object extra) {
        // The arguments pass through unchanged and in order: data becomes clickedObject and extra
        // becomes model.
        handleAction(view, data, extra);
    }
}
