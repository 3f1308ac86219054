/*
 * Holds the SurfaceView that the camera preview draws on and starts the camera source once both
 * are present. The surface callback and start each call startIfReady, so whichever of them arrives
 * second opens the camera. stop releases the source and forgets it.
 */
package com.cynovia.loyaltyapp.mauritius.modules.bcr.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import timber.log.Timber;

/**
 * The camera preview of the barcode screen: a surface on which the camera source starts as soon as
 * both the surface and the source are there.
 */
public class CameraSourcePreview extends FrameLayout {

    private final SurfaceView surfaceView;
    /**
     * Set by the surface callbacks; startIfReady needs it to be true before it opens the camera.
     */
    private boolean surfaceAvailable;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    // A surface callback cannot throw, so a failure to open the camera is only
                    // logged and the preview stays blank.
                    Timber.e(e, "Could not start the camera source.");
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only clears the flag; closing the camera is left to stop.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    /**
     * Can run before the surface exists; the camera then opens later, from surfaceCreated.
     */
    public void start(CameraSource cameraSource) throws IOException {
        this.cameraSource = cameraSource;
        startIfReady();
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
            // Dropping the source means a later surfaceCreated does not reopen the camera until
            // start is called again.
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (surfaceAvailable && cameraSource != null) {
            // CameraSource.start returns at once when the camera is already open, so a second call
            // here has no effect.
            cameraSource.start(surfaceView.getHolder());
        }
    }
}
