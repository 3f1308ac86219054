package com.google.mlkit.vision.barcode.common;

/**
 * Stand-in (stubs/) for ML Kit's Barcode, with only the member the app calls (LiveBarcodeScanningActivity):
 * the value a barcode scanner read.
 */
public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
