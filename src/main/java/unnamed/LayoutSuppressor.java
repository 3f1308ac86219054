/*
 * Suppresses or resumes layout on a ViewGroup. From API 29 it calls suppressLayout directly. Below
 * that it tries the same call, and after the first NoSuchMethodError it ignores later requests. It
 * also wraps a group in a GroupOverlayImpl.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

class LayoutSuppressor {
    private static boolean suppressLayoutSupported = true;

    static ViewAttachListener getOverlay(ViewGroup viewGroup) {
        return new GroupOverlayImpl(viewGroup);
    }

    static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        } else {
            suppressLayoutCompat(viewGroup, suppress);
        }
    }

    @SuppressLint({"NewApi"})
    private static void suppressLayoutCompat(ViewGroup viewGroup, boolean suppress) {
        // The flag is static and never reset, so one failure turns suppression off for the whole
        // process.
        if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError unused) {
                suppressLayoutSupported = false;
            }
        }
    }
}
