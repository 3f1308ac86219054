/*
 * Feeds camera preview frames to an ML Kit barcode scanner, with at most one scan in flight.
 * process claims the busy flag, the scanner task reports barcodes to onBarcodes on success, and
 * completion clears the flag whether the scan succeeded or failed. A hit moves the detection view
 * model to DETECTED, publishes the first barcode and redraws the overlay. stop releases the
 * scanner.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.bcr.camera.GraphicOverlay;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import timber.log.Timber;

/**
 * Runs ML Kit barcode scanning on the camera's preview frames, one frame at a time, and reports
 * the first barcode found to the detection view model (state DETECTED, then the result).
 */
public class CameraFrameProcessor {

    private final GraphicOverlay graphicOverlay;
    private final DetectionViewModel viewModel;
    private final BarcodeScanner scanner = BarcodeScanning.getClient();
    /**
     * Read and written from different threads, hence volatile.
     */
    private volatile boolean busy;

    public CameraFrameProcessor(GraphicOverlay graphicOverlay, DetectionViewModel viewModel) {
        this.graphicOverlay = graphicOverlay;
        this.viewModel = viewModel;
    }

    /**
     * An NV21 frame; frames that arrive while one is being scanned, or while the model is not
     * active, are dropped.
     */
    public synchronized void process(byte[] nv21, int width, int height, int rotationDegrees) {
        if (busy || !viewModel.isActive()) {
            return;
        }
        // Claimed before the scan starts and released only by the complete listener, so a failed
        // scan also frees the processor for the next frame.
        busy = true;
        InputImage image = InputImage.fromByteArray(nv21, width, height, rotationDegrees, InputImage.IMAGE_FORMAT_NV21);
        scanner.process(image)
                .addOnSuccessListener(this::onBarcodes)
                .addOnFailureListener(e -> Timber.e(e, "Barcode detection failed"))
                .addOnCompleteListener(task -> busy = false);
    }

    private void onBarcodes(List<Barcode> barcodes) {
        // The model may have gone inactive while the scan ran, so it is checked again before
        // anything is reported.
        if (!viewModel.isActive() || barcodes == null || barcodes.isEmpty()) {
            return;
        }
        viewModel.setState(DetectionViewModel.DetectionState.DETECTED);
        // setValue must run on the main thread. ML Kit task listeners added without an executor
        // run there.
        viewModel.resultLiveData.setValue(barcodes.get(0));
        graphicOverlay.invalidate();
    }

    public void stop() {
        // Call this once frames have stopped arriving; the scanner is not reopened.
        scanner.close();
    }
}
