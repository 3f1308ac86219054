/*
 * Provides Guava-backed stream helpers. limitStream caps how many bytes can be read, and
 * toByteArray reads a stream to its end into chunks of growing size, then joins them with
 * combineBuffers into one array.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class StreamUtils {
  private static final OutputStream NULL_OUTPUT_STREAM =
      ByteStreams.nullOutputStream();

  // At most limit bytes can be read from the returned stream.
  public static InputStream limitStream(InputStream in, long limit) {
    return ByteStreams.limit(in, limit);
  }

  private static final int BUFFER_SIZE = 0x2000;

  private static final int MAX_ARRAY_LEN = Integer.MAX_VALUE - 8;

  private static final int TO_BYTE_ARRAY_DEQUE_SIZE = 20;

  /**
   * Copies the queued chunks in order into one array of totalLen bytes; the last chunk may be only
   * partly filled, so copyLen stops at the bytes that remain.
   */
  private static byte[] combineBuffers(Queue<byte[]> bufs, int totalLen) {
    byte[] result = new byte[totalLen];
    int copyLen;
    for (int remaining = totalLen; remaining > 0; remaining -= copyLen) {
      byte[] buf = bufs.remove();
      copyLen = Math.min(remaining, buf.length);
      System.arraycopy(buf, 0, result, totalLen - remaining, copyLen);
    }
    return result;
  }

  public static byte[] toByteArray(InputStream in) throws IOException {
    Preconditions.checkNotNull(in);
    Queue<byte[]> bufs = new ArrayDeque<>(TO_BYTE_ARRAY_DEQUE_SIZE);
    int bufSize = BUFFER_SIZE;
    int totalLen = 0;
    // Stops at MAX_ARRAY_LEN, which keeps the total below the largest array size that can be
    // allocated.
    while (totalLen < MAX_ARRAY_LEN) {
      int length = Math.min(bufSize, MAX_ARRAY_LEN - totalLen);
      byte[] buf = new byte[length];
      bufs.add(buf);
      int offset = 0;
      while (offset < length) {
        int read = in.read(buf, offset, length - offset);
        // At end of stream totalLen counts only the bytes actually read, so the unfilled tail of
        // the last chunk is dropped.
        if (read == -1) {
          return combineBuffers(bufs, totalLen);
        }
        offset += read;
        totalLen += read;
      }
      // Each following buffer is twice as large.
      bufSize = IntMath.saturatedMultiply(bufSize, 2);
    }
    // After MAX_ARRAY_LEN bytes, any further byte means the data cannot fit in one array, so the
    // method fails instead of truncating.
    if (in.read() != -1) {
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
    return combineBuffers(bufs, MAX_ARRAY_LEN);
  }
}
