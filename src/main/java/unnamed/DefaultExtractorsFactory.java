/*
 * Builds a new array of media extractors on each call to a(), passing the instance's flag fields
 * into the extractors that take them. A static initializer looks up the FLAC extension's extractor
 * class by reflection once, at class load. If that class is missing the array has eleven slots;
 * otherwise it has twelve, with a FLAC extractor last. Any other reflection failure aborts class
 * initialization.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory implements bl0 {

    /**
     * Constructor of the FLAC extension's extractor, or null if the extension is not on the classpath.
     */
    private static final Constructor<? extends wk0> flacExtractorConstructor;

    static {
        Constructor<? extends wk0> constructor = null;
        try {
            Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor");
            // asSubclass throws ClassCastException if the loaded class is not a wk0, and the
            // generic catch turns that into a RuntimeException.
            constructor = clazz.asSubclass(wk0.class).getConstructor();
        } catch (ClassNotFoundException e) {
            // Expected if the FLAC extension isn't available.
        } catch (Exception e) {
            throw new RuntimeException("Error instantiating FLAC extension", e);
        }
        flacExtractorConstructor = constructor;
    }

    private int tsMode;
    private int aacFlags;
    private int ac3Flags;
    private int wavFlags;
    private int timestampMode = 1;
    private int timestampOffset;

    @Override
    public synchronized wk0[] a() {
        wk0[] extractors = new wk0[flacExtractorConstructor == null ? 11 : 12];
        extractors[0] = new tt1(tsMode);
        extractors[1] = new uv0(aacFlags);
        extractors[2] = new xw1(ac3Flags);
        extractors[3] = new ww1(wavFlags);
        extractors[4] = new m6();
        extractors[5] = new c1();
        extractors[6] = new ig3(timestampMode, timestampOffset);
        extractors[7] = new com.google.android.exoplayer2.extractor.flv.b();
        extractors[8] = new j42();
        extractors[9] = new wg2();
        extractors[10] = new fv3();
        if (flacExtractorConstructor != null) {
            try {
                // newInstance runs on every call, so each returned array gets its own FLAC
                // extractor rather than a shared one.
                extractors[11] = flacExtractorConstructor.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Unexpected error creating FLAC extractor", e);
            }
        }
        return extractors;
    }
}
