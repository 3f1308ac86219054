package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
   * Listener invoked with the window insets dispatched to a view.
   */

public interface WindowInsetsListener {
    /**
     * Returns the insets that dispatch continues with.
     */
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
