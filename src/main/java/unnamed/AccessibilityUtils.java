/*
 * Builds the spoken text once, when the delegate is created, so later changes to the field's value
 * do not reach TalkBack until a new delegate is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * What TalkBack reads for a form field: its label, then the value given (when there is one).
 */
public class AccessibilityUtils {

    public static View.AccessibilityDelegate createDelegate(Context context, String spoken, String label) {
        // For example, label "Fuel" with spoken "Diesel" gives "Fuel, Diesel", while a null or
        // empty spoken value gives the label alone.
        final String description = TextUtils.isEmpty(spoken) ? label : label + ", " + spoken;
        return new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription(description);
            }
        };
    }
}
