/*
 * Adapts View.OnClickListener to a single ClickHandler callback that receives an integer source
 * id, so one handler can serve many views.
 */
package unnamed;

import android.view.View;

/**
 * The click listener a binding puts on a view whose layout names an onClick expression: it hands
 * the click to the binding with the number of that expression.
 */
public final class BindingClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public BindingClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The id fixed at construction tells the handler which view's expression to run.
        handler.onClick(sourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
