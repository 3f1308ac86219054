package com.google.mlkit.vision.common;

/**
 * Stand-in (stubs/) for ML Kit's InputImage, with only the members the app calls (CameraFrameProcessor):
 * a camera frame as the camera gives it, which the barcode scanner stand-in reads.
 */
public class InputImage {
    public static final int IMAGE_FORMAT_NV21 = 17;

    private final byte[] data;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(byte[] data, int width, int height, int rotationDegrees) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromByteArray(byte[] byteArray, int width, int height, int rotationDegrees, int format) {
        // Any format but NV21 throws here; ML Kit's fromByteArray also takes YV12 frames.
        if (format != IMAGE_FORMAT_NV21) {
            throw new IllegalArgumentException("Only NV21 frames are read: " + format);
        }
        return new InputImage(byteArray, width, height, rotationDegrees);
    }

    /** The frame's bytes (NV21: the luminance plane first, width * height bytes). */
    public byte[] getByteBuffer() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
