/*
 * Forwarding sink that stops using its delegate after the first IOException from write, flush or
 * close, and passes that exception to onIoError instead of throwing it. Once a call has failed,
 * later writes discard their bytes, and flush and close return at once.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;

class QuietForwardingSink extends ForwardingSink {
  private boolean failed;

  QuietForwardingSink(Sink delegate) {
    super(delegate);
  }

  @Override public void write(Buffer source, long byteCount) throws IOException {
    if (failed) {
      // The bytes are still consumed from source, so callers see the write as complete.
      source.skip(byteCount);
      return;
    }
    try {
      super.write(source, byteCount);
    } catch (IOException e) {
      failed = true;
      onIoError(e);
    }
  }

  @Override public void flush() {
    if (failed) return;
    try {
      super.flush();
    } catch (IOException e) {
      failed = true;
      onIoError(e);
    }
  }

  @Override public void close() {
    if (failed) return;
    try {
      super.close();
    } catch (IOException e) {
      failed = true;
      onIoError(e);
    }
  }

  protected void onIoError(IOException e) {
    throw null;
  }
}
