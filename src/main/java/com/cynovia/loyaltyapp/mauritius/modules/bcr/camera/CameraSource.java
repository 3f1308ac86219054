/*
 * Drives the barcode screen's camera. start opens the back camera, sets NV21 preview frames and
 * the sensor's rotation, attaches the surface, and registers a callback that passes each frame,
 * its size and the rotation to the current frame processor. stop clears the callback before
 * releasing the camera. release also stops and drops the processor. The camera and frame processor
 * are shared with the preview thread, and start, stop and updateFlashMode lock on the instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.bcr.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

import unnamed.CameraFrameProcessor;

/**
 * The back camera of the barcode screen: shows its preview on a surface and hands each NV21
 * preview frame to the frame processor; the torch follows updateFlashMode.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    private final GraphicOverlay graphicOverlay;
    /**
     * Null whenever the camera is closed; start and stop test it to decide whether there is work
     * to do.
     */
    private Camera camera;
    private CameraFrameProcessor frameProcessor;
    /**
     * Sensor orientation in degrees, e.g. 90 on a portrait phone, used both to turn the preview
     * and to tell the processor how frames are rotated.
     */
    private int rotationDegrees;

    public CameraSource(GraphicOverlay graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
    }

    /**
     * Opens the back camera and starts its preview on the holder's surface.
     */
    public synchronized void start(SurfaceHolder holder) throws IOException {
        // Returns at once when the camera is already open, so repeated calls from the preview view
        // do not open it twice.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null when
            // there is none, which the next check handles.
            camera = Camera.open();
        } catch (RuntimeException e) {
            throw new IOException("Could not open the camera", e);
        }
        if (camera == null) {
            throw new IOException("No back-facing camera");
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The orientation is read from camera id 0.
        Camera.getCameraInfo(0, info);
        rotationDegrees = info.orientation;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        // The size is read once, after the NV21 format is set. Each NV21 frame holds
        // width*height*3/2 bytes, e.g. 1280x720 gives 1,382,400.
        final Camera.Size size = parameters.getPreviewSize();
        camera.setDisplayOrientation(rotationDegrees);
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback((data, cam) -> {
            // Reading the field once into a local means a processor swapped out or nulled during
            // the callback cannot fail between the check and the call.
            CameraFrameProcessor processor = frameProcessor;
            if (processor != null && data != null) {
                processor.process(data, size.width, size.height, rotationDegrees);
            }
        });
        // Preview starts only after the display, orientation and callback are set, so the first
        // frame already goes through them.
        camera.startPreview();
    }

    public synchronized void stop() {
        if (camera != null) {
            // The callback is cleared before the camera is released, so no frame reaches the
            // processor afterwards. camera is then set to null so start can open it again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Shuts down both the camera and the processor; a later start works again, but frames are
     * dropped until a processor is set.
     */
    public void release() {
        stop();
        setFrameProcessor(null);
    }

    /**
     * The previous processor is stopped before it is replaced, so only one processor is active at
     * a time. This method does not take the instance lock.
     */
    public void setFrameProcessor(CameraFrameProcessor frameProcessor) {
        if (this.frameProcessor != null) {
            this.frameProcessor.stop();
        }
        this.frameProcessor = frameProcessor;
    }

    /**
     * One of Camera.Parameters.FLASH_MODE_*; ignored while the camera is closed.
     */
    public synchronized void updateFlashMode(String flashMode) {
        // The flash mode is not kept: a later start opens the camera with its default flash mode.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashMode);
            camera.setParameters(parameters);
        }
    }
}
