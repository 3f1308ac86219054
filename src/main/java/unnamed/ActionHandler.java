package unnamed;

import android.view.View;

/**
 * Receives a tap on a row of the notification list: the view tapped (null for a row-level
 * callback), the row's model and an optional extra.
 */
public interface ActionHandler {
    void handleAction(View view, Object clickedObject, Object model);
}
