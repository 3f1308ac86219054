/*
 * Animates a Matrix by interpolating each of its nine values linearly between the start and end
 * matrices. The scratch arrays and the result matrix are reused on every call, so a returned
 * matrix is overwritten by the next evaluate.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private final float[] mTempStartValues = new float[9];
    private final float[] mTempEndValues = new float[9];
    private final Matrix mTempMatrix = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(mTempStartValues);
        endValue.getValues(mTempEndValues);

        for (int i = 0; i < 9; i++) {
            float diff = mTempEndValues[i] - mTempStartValues[i];
            // The result is written back into the end array. Example: a start value of 1, an end
            // value of 3 and a fraction of 0.25 give 1.5.
            mTempEndValues[i] = mTempStartValues[i] + (fraction * diff);
        }
        mTempMatrix.setValues(mTempEndValues);
        return mTempMatrix;
    }

}
