/*
 * Sets a view's tooltip through the platform API on API 26 and later, and through TooltipFallback
 * on earlier versions.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class TooltipCompat {
    public static void setTooltip(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(tooltipText);
        } else {
            TooltipFallback.setTooltip(view, tooltipText);
        }
    }
}
