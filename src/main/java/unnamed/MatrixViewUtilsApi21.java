/*
 * Applies a View's transform to a Matrix through the platform transformMatrixToGlobal and
 * transformMatrixToLocal calls. Each call has its own static flag, so a missing method turns that
 * call into a no-op instead of throwing again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

class MatrixViewUtilsApi21 extends MatrixViewUtils {
   // Cleared once the platform method turns out to be missing, so it is not tried again.
   private static boolean transformGlobalSupported = true;
   /**
    * Kept apart from the global flag, so when one platform method is missing the other is still
    * tried.
    */
   private static boolean transformLocalSupported = true;

   @Override
   @SuppressLint({"NewApi"})
   public void transformMatrixToGlobal(View view, Matrix matrix) {
      // These flags are static and unsynchronized; a race only repeats one failing call.
      if (transformGlobalSupported) {
         try {
            view.transformMatrixToGlobal(matrix);
         } catch (NoSuchMethodError e) {
            // From now on this method leaves the matrix unchanged.
            transformGlobalSupported = false;
         }
      }

   }

   @Override
   @SuppressLint({"NewApi"})
   public void transformMatrixToLocal(View view, Matrix matrix) {
      if (transformLocalSupported) {
         try {
            view.transformMatrixToLocal(matrix);
         } catch (NoSuchMethodError e) {
            // From now on this method leaves the matrix unchanged.
            transformLocalSupported = false;
         }
      }

   }
}
