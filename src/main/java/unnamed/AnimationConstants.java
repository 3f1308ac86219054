/*
 * Holds shared constants that any class can reach through this interface: boxed Integer and Float
 * values, a few PointF instances, a ScaleXY, a ColorFilter and a zero-length Integer array. Fields
 * of an interface are implicitly public, static and final, so each name always refers to the same
 * object, created once when the interface is initialized.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PointF;

import com.airbnb.lottie.value.ScaleXY;

public interface AnimationConstants {
    Integer INT_ONE = Integer.valueOf(1);
    Integer INT_TWO = Integer.valueOf(2);
    Integer INT_THREE = Integer.valueOf(3);
    Integer INT_FOUR = Integer.valueOf(4);
    /**
     * The PointF objects are mutable and shared by every user, so writing to any of them changes
     * the value every other reader sees.
     */
    PointF ORIGIN_POINT = new PointF();
    PointF TEMP_POINT_F = new PointF();
    PointF TEMP_POINT_G = new PointF();
    PointF TEMP_POINT_H = new PointF();
    Float FLOAT_ZERO = Float.valueOf(0.0f);
    PointF TEMP_POINT_J = new PointF();
    ScaleXY PATH_CACHE = new ScaleXY();
    Float FLOAT_ONE = Float.valueOf(1.0f);
    /**
     * Holds the same Float object as FLOAT_ZERO, so its value is 0.0f.
     */
    Float FLOAT_ONE_ALIAS = AnimationConstants.FLOAT_ZERO;
    /**
     * Refers to that same 0.0f object again.
     */
    Float FLOAT_ONE_ALIAS_2 = FLOAT_ONE_ALIAS;
    Float FLOAT_TWO = Float.valueOf(2.0f);
    Float FLOAT_THREE = Float.valueOf(3.0f);
    Float FLOAT_FOUR = Float.valueOf(4.0f);
    Float FLOAT_FIVE = Float.valueOf(5.0f);
    Float FLOAT_SIX = Float.valueOf(6.0f);
    Float FLOAT_SEVEN = Float.valueOf(7.0f);
    Float FLOAT_EIGHT = Float.valueOf(8.0f);
    Float FLOAT_NINE = Float.valueOf(9.0f);
    Float FLOAT_TEN = Float.valueOf(10.0f);
    Float FLOAT_ELEVEN = Float.valueOf(11.0f);
    Float FLOAT_TWELVE = Float.valueOf(12.0f);
    Float FLOAT_TWELVE_POINT_ONE = Float.valueOf(12.1f);
    Float FLOAT_THIRTEEN = Float.valueOf(13.0f);
    Float FLOAT_FOURTEEN = Float.valueOf(14.0f);
    ColorFilter EMPTY_FILTER = new ColorFilter();
    /**
     * Zero-length and so unchangeable, which lets a single instance be shared wherever an empty
     * Integer array is needed.
     */
    Integer[] EMPTY_INTEGER_ARRAY = new Integer[0];

}
