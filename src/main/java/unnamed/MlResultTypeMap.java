/*
 * Builds a lookup table once, at class load, that maps seven field values of hf.f to the case
 * numbers 1 to 7.
 */
package unnamed;

final class MlResultTypeMap {
    static final int[] ordinalMap;

    static {
        // The table is as long as the array hf.f.a() returns; any slot not assigned below stays 0.
        ordinalMap = new int[com.google.android.gms.internal.firebase_ml.hf.f.a().length];
        try {
            // Subtracting 1 turns each field value into an index; NoSuchFieldError is swallowed,
            // so the remaining entries are still filled.
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.d - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.e - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.c - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.f - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.g - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.a - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[com.google.android.gms.internal.firebase_ml.hf.f.b - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
