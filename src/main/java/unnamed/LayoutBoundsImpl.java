/*
 * Sets all four bounds of a view in one call to View.setLeftTopRightBottom. After the first
 * NoSuchMethodError it stops trying for the rest of the process, and later calls do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint({"NewApi"})
class LayoutBoundsImpl extends MatrixViewUtilsApi21 {
    private static boolean suppressSetBoundsSupported = true;

    LayoutBoundsImpl() {
    }

    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        if (suppressSetBoundsSupported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError unused) {
                suppressSetBoundsSupported = false;
            }
        }
    }
}
