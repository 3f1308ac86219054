/*
 * Holds face detection settings together with a bitField that records which fields have been
 * written. A Builder writes through to the instance it holds. Each private setter stores its value
 * and ORs in one distinct bit, and the setters for object-typed fields throw NullPointerException
 * on null. A single default instance is created in the static block; newBuilder, the Builder
 * constructor and the n dispatch method all use it. n also creates a parser lazily and keeps a
 * memoized byte.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.c6;
import com.google.android.gms.internal.firebase_ml.e1;
import com.google.android.gms.internal.firebase_ml.hf;
import com.google.android.gms.internal.firebase_ml.p0;
import com.google.android.gms.internal.firebase_ml.z6;

public final class FaceDetectorOptions extends
        hf<FaceDetectorOptions, FaceDetectorOptions.Builder> implements MessageLiteOrBuilder {

    /**
     * Presence bits set by the setters are: 1 classificationMode, 4 contourMode, 8
     * landmarksEnabled, 16 faceOptions, 128 classificationEnabled, 256 detectorType, 1024
     * confidenceThreshold and 2048 faceLimit. No code here ever clears a bit.
     */
    private int bitField;
    private p0 classificationMode;
    private c6 faceOptions;
    private z6 contourMode;
    private boolean landmarksEnabled;
    private boolean classificationEnabled;
    private int detectorType = -1;
    private float minFaceSize;
    private int faceLimit;
    private float confidenceThreshold;
    private e1 landmarkMode;
    private boolean trackingEnabled;
    private boolean contoursEnabled;
    private boolean performanceFast;

    private FaceDetectorOptions() {
    }

    private final void setClassificationMode(p0 classificationMode) {
        // getClass() throws NullPointerException on a null argument before the field or the bit
        // changes.
        classificationMode.getClass();
        this.classificationMode = classificationMode;
        this.bitField |= 1;
    }

    private final void setFaceOptions(c6 value) {
        value.getClass();
        this.faceOptions = value;
        this.bitField |= 16;
    }

    private final void setContourMode(z6 contourMode) {
        contourMode.getClass();
        this.contourMode = contourMode;
        this.bitField |= 4;
    }

    private final void setLandmarksEnabled(boolean value) {
        // Primitive setters cannot receive null, so they only set the bit and store the value.
        this.bitField |= 8;
        this.landmarksEnabled = value;
    }

    /**
     * The result of v() on the shared default instance is cast to Builder.
     */
    public static Builder newBuilder() {
        return (Builder) defaultInstance.v();
    }

    private final void setClassificationEnabled(boolean value) {
        this.bitField |= 128;
        this.classificationEnabled = value;
    }

    private final void setDetectorType(int value) {
        this.bitField |= 256;
        this.detectorType = value;
    }

    private final void setFaceLimit(int value) {
        this.bitField |= 2048;
        this.faceLimit = value;
    }

    private final void setConfidenceThreshold(float value) {
        this.bitField |= 1024;
        this.confidenceThreshold = value;
    }

    private static final FaceDetectorOptions defaultInstance;
    private byte memoizedIsInitialized = 2;

    static {
        // The field is assigned before the instance goes to hf.s. newBuilder and the Builder
        // constructor read it, so both rely on this block having run.
        FaceDetectorOptions newDefaultInstance = new FaceDetectorOptions();
        defaultInstance = newDefaultInstance;
        hf.s(FaceDetectorOptions.class, newDefaultInstance);
    }

    /**
     * Declared volatile so that the double-checked creation in case 5 hands other threads a fully
     * constructed parser.
     */
    private static volatile MessageParser<FaceDetectorOptions> parser;

    @Override
    protected final Object n(int method, Object arg1, Object arg2) {
        MessageParser<FaceDetectorOptions> tmp;
        // The 1-based method code is mapped through MethodSwitchMap.VALUES. Any mapped value
        // without a case ends in UnsupportedOperationException.
        switch (MethodSwitchMap.VALUES[method - 1]) {
            case 1:
                return new FaceDetectorOptions();
            case 2:
                return new Builder();
            case 3:
                return hf.p(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                // Reads the field once, then checks again under the class lock, so racing threads
                // store only one parser.
                tmp = parser;
                if (tmp == null) {
                    synchronized (FaceDetectorOptions.class) {
                        tmp = parser;
                        if (tmp == null) {
                            tmp = new hf.c<>(defaultInstance);
                            parser = tmp;
                        }
                    }
                }
                return tmp;
            case 6:
                return memoizedIsInitialized;
            case 7:
                // Stores 1 when arg1 is non-null and 0 otherwise. Before any such call, case 6
                // returns the initial 2.
                memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                return null;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Every setter first calls l() and clears p when p is set, so l() runs once until p is set
     * again. It then writes to the held instance o and returns this for chaining.
     */
    public static final class Builder extends hf.a<FaceDetectorOptions, FaceDetectorOptions.Builder> implements MessageLiteOrBuilder {

        private Builder() {
            super(defaultInstance);
        }

        /**
         * Takes a c6.a and stores the value from its x0(), cast to c6. A null builder throws
         * NullPointerException at the x0() call.
         */
        public final Builder setFaceOptions(c6.a builder) {
            if (this.p) {
                l();
                this.p = false;
            }
            ((FaceDetectorOptions) this.o).setFaceOptions((c6) ((com.google.android.gms.internal.firebase_ml.hf) builder.x0()));
            return this;
        }

        public final Builder setConfidenceThreshold(float value) {
            if (this.p) {
                l();
                this.p = false;
            }
            ((FaceDetectorOptions) this.o).setConfidenceThreshold(value);
            return this;
        }

        public final Builder setClassificationMode(p0 value) {
            if (this.p) {
                l();
                this.p = false;
            }
            ((FaceDetectorOptions) this.o).setClassificationMode(value);
            return this;
        }

        public final Builder setContourMode(z6 value) {
            if (this.p) {
                l();
                this.p = false;
            }
            ((FaceDetectorOptions) this.o).setContourMode(value);
            return this;
        }

        public final Builder setLandmarksEnabled(boolean value) {
            if (this.p) {
                l();
                this.p = false;
            }
            ((FaceDetectorOptions) this.o).setLandmarksEnabled(value);
            return this;
        }

        public final Builder setClassificationEnabled(boolean value) {
            if (this.p) {
                l();
                this.p = false;
            }
            ((FaceDetectorOptions) this.o).setClassificationEnabled(value);
            return this;
        }

        /**
         * Any int is stored, including -1; there is no range check.
         */
        public final Builder setDetectorType(int type) {
            if (this.p) {
                l();
                this.p = false;
            }
            ((FaceDetectorOptions) this.o).setDetectorType(type);
            return this;
        }

        /**
         * There is no range check, so zero or negative limits are stored as given.
         */
        public final Builder setFaceLimit(int limit) {
            if (this.p) {
                l();
                this.p = false;
            }
            ((FaceDetectorOptions) this.o).setFaceLimit(limit);
            return this;
        }
    }
}
