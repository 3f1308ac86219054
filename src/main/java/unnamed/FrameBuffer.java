package unnamed;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds frames keyed by frame id, up to a fixed number of frames.
 */
final class FrameBuffer<T> {

  // The maximum number of the frames the buffer can hold.
  private final int capacity;
  // The frames in the buffer. The key is the frame id.
  private final Map<Long, T> frames;

  @SuppressLint("UseSparseArrays")
  FrameBuffer(int capacity) {
    this.capacity = capacity;
    frames = new HashMap<>();
  }

  /**
   * Adds the frame into the buffer if it holds less than the maximum capacity frames.
   */
  final synchronized boolean add(T frame, long frameId) {
    // Checks size before inserting. When full, even a frame whose id is already stored is dropped.
    if (frames.size() == capacity) {
      LogHelper.INSTANCE.log(this, "Buffer is full. Drop frame " + frameId);
      return false;
    }
    // Storing an existing id replaces that frame and does not grow the buffer.
    frames.put(frameId, frame);
    return true;
  }

  /** Removes the frame with the given id from the buffer. */
  final synchronized void remove(long frameId) {
    frames.remove(frameId);
  }
}
