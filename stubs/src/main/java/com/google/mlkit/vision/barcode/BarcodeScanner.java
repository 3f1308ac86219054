package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in (stubs/) for ML Kit's BarcodeScanner (see BarcodeScanning), with only the members the app calls:
 * it decodes each frame it is given with the ZXing core, upright as ML Kit turns it by its rotation, and
 * answers with the barcodes found (none when the frame holds none), as ML Kit's task does.
 */
public class BarcodeScanner {
    private final MultiFormatReader reader = new MultiFormatReader();

    BarcodeScanner() {
        reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
    }

    public Task<List<Barcode>> process(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = upright(image.getByteBuffer(), width, height, image.getRotationDegrees());
        if (image.getRotationDegrees() % 180 != 0) {
            width = image.getHeight();
            height = image.getWidth();
        }
        List<Barcode> barcodes = new ArrayList<>();
        try {
            // ZXing's reader returns at most one code, so a frame with several yields one barcode
            // where ML Kit lists all; decoding runs on the caller's thread and the task is
            // complete when returned.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false))));
            barcodes.add(new Barcode(result.getText()));
        } catch (NotFoundException e) {
            // No barcode in this frame.
        } finally {
            reader.reset();
        }
        return Tasks.forResult(barcodes);
    }

    /**
     * Frees nothing here; ML Kit's close releases its detector.
     */
    public void close() {
    }

    /** The frame's luminance plane turned clockwise by the given degrees. */
    private static byte[] upright(byte[] frame, int width, int height, int degrees) {
        byte[] turned = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte value = frame[y * width + x];
                switch ((degrees % 360 + 360) % 360) {
                    case 90:
                        turned[x * height + (height - 1 - y)] = value;
                        break;
                    case 180:
                        turned[(height - 1 - y) * width + (width - 1 - x)] = value;
                        break;
                    case 270:
                        turned[(width - 1 - x) * height + y] = value;
                        break;
                    default:
                        turned[y * width + x] = value;
                }
            }
        }
        return turned;
    }
}
