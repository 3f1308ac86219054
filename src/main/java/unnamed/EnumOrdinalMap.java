/*
 * Builds a lookup table from the constants of an external class to the numbers 1 to 7, for switch
 * statements keyed on those constants. The table is as long as the array returned by a(), and each
 * constant's entry sits at that constant's value minus one.
 */
package unnamed;

final class EnumOrdinalMap {
    static final int[] ordinalMap;

    static {
        // The length comes from a(), so any slot not written below keeps the default 0.
        int[] ordinals = new int[com.google.android.gms.internal.firebase_ml.hf.f.a().length];
        ordinalMap = ordinals;
        // Each write has its own try block, so a NoSuchFieldError for one missing constant leaves
        // the other entries written.
        try {
            ordinals[com.google.android.gms.internal.firebase_ml.hf.f.d - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.e - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.c - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.f - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.g - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.a - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.b - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
