/*
 * Implements IObjectDetector.Stub by running a PipelineRunner chosen from the DetectorConfig.
 * start builds the runner once and starts it, and detect calls start on demand. detect unwraps the
 * input frame, feeds it to the pipeline, and converts each detected object into a MixedParcelable
 * holding its box, tracking id, confidence, label and integer category. Boxes are mapped through
 * the per-call transform matrix when one is given. stop halts the runner but keeps it, so a later
 * start restarts the same instance.
 */
package com.google.firebase.ml.vision.objects;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.firebase_ml.h5;
import com.google.android.gms.internal.firebase_ml.i7;
import com.google.android.gms.internal.firebase_ml.l7;
import com.google.android.gms.internal.firebase_ml.t5;

import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;
import unnamed.DetectorConfig;
import unnamed.DetectorOptions;
import unnamed.FrameAttributes;
import unnamed.FrameDimensions;
import unnamed.FrameFormat;
import unnamed.IObjectDetector;
import unnamed.InputFrame;
import unnamed.MixedParcelable;
import unnamed.ObjectUnwrapper;
import unnamed.OptionalResult;
import unnamed.PayloadBuilder;
import unnamed.PipelineConfig;
import unnamed.PipelineOutput;
import unnamed.PipelineRunner;
import unnamed.WrappedObject;

final class ObjectDetectorImpl extends IObjectDetector.Stub {
  /**
   * Null until the first start or detect; after that it is never reset, even by stop.
   */
  private PipelineRunner pipeline = null;

  private final Context context;

  private final DetectorConfig detectorOptions;

  ObjectDetectorImpl(Context context, DetectorConfig detectorOptions) {
    this.context = context;
    this.detectorOptions = detectorOptions;
  }

  private static PipelineRunner createPipeline(PipelineConfig detectionPipeline) {
    return new PipelineRunner(detectionPipeline, "mlkitcommonpipeline");
  }

  /**
   * Inside detect, the DetectorOptions parameter shadows the DetectorConfig field of the same
   * name, so rotation, size, timestamp and matrix all come from the per-call options.
   */
  @Override
  public final MixedParcelable[] detect(WrappedObject objectWrapper, DetectorOptions detectorOptions) {
    if (pipeline == null) {
      start();
    }

    // Starts absent, so a frame with neither an image nor a buffer falls through to the
    // empty-array return below.
    OptionalResult<PipelineOutput> result = OptionalResult.absent();
    InputFrame frame = (InputFrame) ObjectUnwrapper.unwrap(objectWrapper);
    if (frame == null) {
      Log.w("ObjectDetectorImpl", "Input image frame is null");
      return new MixedParcelable[0];
    }
    // An image takes precedence when both are set; the buffer path reads array(), which needs a
    // ByteBuffer backed by an accessible array.
    if (frame.getImage() != null) {
      // elapsedRealtime is in milliseconds, so multiplying by 1000 gives microseconds; 5000 ms
      // becomes 5,000,000. The buffer path applies the same factor to the caller's timestamp.
      result = pipeline.processImage(SystemClock.elapsedRealtime() * 1000L, frame.getImage(), FrameAttributes
          .from(detectorOptions.rotation));
    } else if (frame.getBuffer() != null) {
      // NV21 frame.
      result = pipeline.processFrame(new PayloadBuilder().setPayload(frame.getBuffer().array())
          .setAttributes(FrameAttributes.from(detectorOptions.rotation))
          .setMetadata(new FrameDimensions(detectorOptions.width, detectorOptions.height))
          .setTimestamp(detectorOptions.timestamp * 1000L).setCredentials(FrameFormat.NV21)
          .build());
    } else {
      Log.w("ObjectDetectorImpl", "Input image frame is invalid.");
    }

    if (result == null || !result.isPresent()) {
      return new MixedParcelable[0];
    }

    l7 modelResponse = result.get().getDetectionResult();
    if (modelResponse.A() <= 0) {
      return new MixedParcelable[0];
    }
    // A null matrix leaves the boxes as the pipeline reported them.
    Matrix translationMatrix = detectorOptions.getTransformMatrix();
    List<MixedParcelable> detectedObjectsParcels = new ArrayList<>();
    for (i7 modeldDetectedObject : modelResponse.z()) {
      t5 modelBoundingBox = modeldDetectedObject.C();
      Checks.checkNotNull(modelBoundingBox, "Bounding box should not be null for detected object");
      // left and top come from B() and C(), and right and bottom add A() and z() to them; B()=10,
      // C()=20, A()=30, z()=40 gives (10, 20, 40, 60).
      RectF unmappedBox = new RectF(
          modelBoundingBox.B(),
          modelBoundingBox.C(),
          modelBoundingBox.B() + modelBoundingBox.A(),
          modelBoundingBox.C() + modelBoundingBox.z());
      if (translationMatrix != null) {
        translationMatrix.mapRect(unmappedBox);
      }
      // The int casts truncate toward zero, so 10.7 becomes 10 and -0.5 becomes 0.
      int[] boundingBox = new int[]{(int) unmappedBox.left, (int) unmappedBox.top, (int) unmappedBox
          .right, (int) unmappedBox.bottom};
      // Left null when A() is false, so callers must handle a missing tracking id.
      Integer trackingId =
          modeldDetectedObject.A()
              ? Integer.valueOf((int) modeldDetectedObject.B())
              : null;
      Float confidence = null;
      int classificationCategory = 0;
      String label = "";
      // Only the first entry, z(0), supplies confidence and label; with D() at zero or below, the
      // empty label falls to the default case.
      if (modeldDetectedObject.D() > 0) {
        confidence = modeldDetectedObject.z(0).A();
        label = modeldDetectedObject.z(0).z();
      }
      switch (label) {
        case "/m/02wbm":
          classificationCategory = 3;
          break;
        case "/m/05s2s":
          classificationCategory = 5;
          break;
        case "/g/11fhycwtxg":
          classificationCategory = 4;
          break;
        case "/g/11g0srqwrg":
          classificationCategory = 1;
          break;
        case "/g/11g0srrsqr":
          classificationCategory = 2;
          break;
        default:
          classificationCategory = 0;
          break;
      }
      // Category 0, whether from an unknown or an empty label, gets this fixed label and no
      // confidence, so both cases look the same to the caller.
      if (classificationCategory == 0) {
        confidence = null;
        label = "/m/0bl9f";
      }
      detectedObjectsParcels
          .add(new MixedParcelable(boundingBox, trackingId, confidence,
              label, classificationCategory));
    }
    // Passing a zero-length array lets toArray allocate one of the right size.
    return detectedObjectsParcels.toArray(new MixedParcelable[0]);
  }

  @Override
  public final void start() {
    if (pipeline == null) {
      // A detectorMode of 2 uses the g and c builders; every other value uses h and d, which take
      // an extra 300000L argument.
      if (detectorOptions.detectorMode == 2) {
        pipeline = createPipeline(h5.g(h5.c(context, detectorOptions.enableMultipleObjects,
            detectorOptions.enableClassification)));
      } else {
        pipeline = createPipeline(h5.h(h5.d(context, detectorOptions.enableMultipleObjects,
            detectorOptions.enableClassification, 300000L)));
      }
    }
    // Runs even when the runner already existed, which is how start after stop resumes it.
    pipeline.start();
  }

  @Override
  public final void stop() {
    // Calling stop before start does nothing.
    if (pipeline != null) {
      pipeline.stop();
    }
  }
}
