/*
 * Defines callbacks for video rendering events and an EventDispatcher that forwards each event to
 * a listener on a given Handler's thread. Renderer code calls the dispatch methods on its own
 * thread, and each one posts a lambda that captures the arguments. The listener therefore runs
 * later, on the handler's looper and in posting order. With a null listener every dispatch does
 * nothing, and the handler may then be null.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Assertions;

import android.os.Handler;
import android.view.Surface;

public interface VideoRendererListener {
  void onVideoEnabled(DecoderCounters counters);

  void onVideoDecoderInitialized(
      String decoderName, long initializedTimestampMs, long initializationDurationMs);

  void onVideoFormatChanged(Format format);

  void onDroppedFrames(int count, long elapsedMs);

  void onVideoSizeChanged(
      int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

  void onRenderedFirstFrame(Surface surface);

  void onVideoDisabled(DecoderCounters counters);

  final class EventDispatcher {

    private final Handler handler;
    private final VideoRendererListener listener;

    public EventDispatcher(Handler handler, VideoRendererListener listener) {
      // A handler is needed only when there is a listener: Assertions.checkNotNull fails on a null
      // handler in that case, and without a listener the handler is not stored.
      this.handler = listener != null ? Assertions.checkNotNull(handler) : null;
      this.listener = listener;
    }

    public void dispatchVideoEnabled(final DecoderCounters videoCounters) {
      if (listener != null) {
        handler.post(
            () -> {
              // Brings the counters up to date on the handler's thread before the listener reads
              // them.
              videoCounters.ensureUpdated();
              listener.onVideoEnabled(videoCounters);
            });
      }
    }

    public void dispatchDecoderInitialized(
        final String decoderName,
        final long initializedTimestampMs,
        final long initializationDurationMs) {
      if (listener != null) {
        handler.post(
            () ->
                listener.onVideoDecoderInitialized(
                    decoderName, initializedTimestampMs, initializationDurationMs));
      }
    }

    public void dispatchVideoFormatChanged(final Format format) {
      if (listener != null) {
        handler.post(() -> listener.onVideoFormatChanged(format));
      }
    }

    public void dispatchDroppedFrames(final int droppedFrameCount, final long elapsedMs) {
      if (listener != null) {
        // The dropped-frame count and elapsed time reach the listener unchanged, as captured when
        // the event was posted.
        handler.post(() -> listener.onDroppedFrames(droppedFrameCount, elapsedMs));
      }
    }

    public void dispatchVideoSizeChanged(
        final int width,
        final int height,
        final int unappliedRotationDegrees,
        final float pixelWidthHeightRatio) {
      if (listener != null) {
        handler.post(
            () ->
                listener.onVideoSizeChanged(
                    width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
      }
    }

    public void dispatchRenderedFirstFrame(final Surface surface) {
      if (listener != null) {
        handler.post(() -> listener.onRenderedFirstFrame(surface));
      }
    }

    public void dispatchVideoDisabled(final DecoderCounters counters) {
      if (listener != null) {
        // Unlike dispatchVideoEnabled, this passes the counters on without calling ensureUpdated
        // first.
        handler.post(() -> listener.onVideoDisabled(counters));
      }
    }
  }
}
