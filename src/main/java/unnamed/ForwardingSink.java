/*
 * Abstract okio Sink that hands each write, flush, close and timeout call unchanged to a wrapped
 * delegate, so a subclass overrides only the calls it must change.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * A {@link Sink} which forwards calls to another.
 */
public abstract class ForwardingSink implements Sink {
    private final Sink delegate;

    public ForwardingSink(Sink delegate) {
        // Null is rejected up front so every forwarded call can use the delegate without a check.
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public String toString() {
        // Gives the subclass simple name wrapping the delegate's own text.
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
