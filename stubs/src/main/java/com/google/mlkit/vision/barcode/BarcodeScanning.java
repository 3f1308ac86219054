package com.google.mlkit.vision.barcode;

/**
 * Stand-in (stubs/) for ML Kit's barcode scanning entry point (com.google.mlkit:barcode-scanning), with only
 * the member the app calls (CameraFrameProcessor). The real scanner needs ML Kit's context, which the manifest
 * merger's entries start, and a native detector, which cannot run here; this one reads the frames with the
 * ZXing core (see BarcodeScanner).
 */
public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
