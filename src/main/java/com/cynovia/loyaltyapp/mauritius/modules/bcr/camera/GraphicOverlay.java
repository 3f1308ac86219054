/*
 * Declares a View with no drawing, fields or touch handling of its own; the two-argument
 * constructor is the one layout inflation uses.
 */
package com.cynovia.loyaltyapp.mauritius.modules.bcr.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The transparent view laid over the camera preview of the barcode screen; a tap on it goes to the
 * screen's click listener.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
