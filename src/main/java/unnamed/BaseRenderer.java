package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

/**
 * Lifecycle state moves 0 to 1 on enable, 1 to 2 on start, 2 back to 1 on stop and 1 to 0 on
 * disable. Each step asserts the state it expects first.
 */
public abstract class BaseRenderer implements Renderer, RendererCapabilities {

    private final int trackType;
    private IntHolder stream;
    private int state;
    private SampleStream sampleStream;
    private boolean streamIsFinal;
    private boolean readEndOfStream;
    private long streamOffsetUs;
    private int index;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        // Starts as true so isSourceReady returns streamIsFinal rather than querying sampleStream
        // before any stream has been set.
        readEndOfStream = true;
    }

    /**
     * @return Whether this renderer is capable of handling the provided DRM initialization data.
     */
    protected static boolean isDrmSessionCompatible(DrmSession<?> drmSession, DrmInitData drmInitData) {
        if (drmInitData == null) {
            // Content is not DRM protected.
            return true;
        }
        if (drmSession == null) {
            // Content is DRM protected but renderer has no DRM session.
            return false;
        }
        return drmSession.isCompatibleWith(drmInitData);
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    @Override
    public final RendererCapabilities getCapabilities() {
        return this;
    }

    @Override
    public int getAdaptiveSupport() {
        return 0;
    }

    @Override
    public final void setIndex(int index) {
        this.index = index;
    }

    // Renderer implementation.

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final void enable(
            IntHolder stream,
            Format[] formats,
            SampleStream sampleStream,
            long positionUs,
            boolean joining,
            long startPositionUs)
            throws ExoPlaybackException {
        Assertions.checkState(state == 0);
        this.stream = stream;
        // The state is set before the hooks run, so subclasses already see 1 inside onEnabled.
        state = 1;
        onEnabled(joining);
        // The stream and offset must be in place before onPositionReset, because the reset may
        // read or skip using streamOffsetUs.
        replaceStream(formats, sampleStream, startPositionUs);
        onPositionReset(positionUs, joining);
    }

    protected void onEnabled(boolean joining) {
        // Do nothing.
    }

    @Override
    public final void start() {
        Assertions.checkState(state == 1);
        state = 2;
        onStarted();
    }

    protected void onStarted() {
        // Do nothing.
    }

    @Override
    public final void replaceStream(Format[] formats, SampleStream stream, long offsetUs) {
        // A stream marked final cannot be replaced until resetPosition or disable clears the flag.
        Assertions.checkState(!streamIsFinal);
        this.sampleStream = stream;
        readEndOfStream = false;
        streamOffsetUs = offsetUs;
        onStreamChanged(formats, offsetUs);
    }

    @Override
    public final SampleStream getStream() {
        return sampleStream;
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return readEndOfStream;
    }

    @Override
    public final void setCurrentStreamFinal() {
        streamIsFinal = true;
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return streamIsFinal;
    }

    @Override
    public final void maybeThrowStreamError() throws SampleQueueMappingException {
        sampleStream.maybeThrowError();
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        // Clearing the final flag lets replaceStream be called again after a seek.
        streamIsFinal = false;
        readEndOfStream = false;
        onPositionReset(positionUs, false);
    }

    @Override
    public void handleMessage(int what, Object object) throws ExoPlaybackException {
        // Do nothing.
    }

    @Override
    public final void stop() {
        Assertions.checkState(state == 2);
        state = 1;
        onStopped();
    }

    protected void onStopped() {
        // Do nothing.
    }

    @Override
    public final void disable() {
        Assertions.checkState(state == 1);
        state = 0;
        sampleStream = null;
        streamIsFinal = false;
        onDisabled();
    }

    /**
     * Called when the renderer is disabled.
     */
    protected abstract void onDisabled();

    @Override
    public MediaClock getMediaClock() {
        return null;
    }

    protected final IntHolder getStreamHolder() {
        return stream;
    }

    protected final int getIndex() {
        return index;
    }

    /**
     * Returns whether the upstream source is ready.
     */
    protected final boolean isSourceReady() {
        // Once the end has been read, the renderer is ready only if no further stream can follow.
        return readEndOfStream ? streamIsFinal : sampleStream.isReady();
    }

    /**
     * Called when the position is reset. This occurs when the renderer is enabled after
     * {@link #onEnabled(boolean)} and when the position is reset after it has been enabled.
     *
     * @param positionUs The new playback position in microseconds.
     * @param joining    Whether this renderer is being enabled to join an ongoing playback.
     */
    protected abstract void onPositionReset(long positionUs, boolean joining)
            throws ExoPlaybackException;

    /**
     * Called when new formats are about to be read.
     * <p>
     * The default implementation is a no-op.
     *
     * @param formats      The enabled formats.
     * @param startPositionUs The start position of the new stream in renderer time (microseconds).
     */

    protected void onStreamChanged(Format[] formats, long startPositionUs) {
    }

    /**
     * Reads from the enabled upstream source. Returns -4 when a buffer was read, -5 when a format
     * was read and -3 when nothing was read. Once the end of the stream has been reached, -4 is only
     * returned if {@link #setCurrentStreamFinal()} has been called.
     *
     * @param formatHolder             Holder to populate in the case of reading a format.
     * @param buffer                   Buffer to populate in the case of reading a sample or the
     *                                 end of the stream.
     * @param formatRequired           Whether the caller requires that the format of the stream be read even if
     *                                 it's not changing.
     * @return The result of the read.
     */
    protected final int readSource(CallbackHolder formatHolder, DecoderInputBuffer buffer,
                                   boolean formatRequired) {
        int result = sampleStream.readData(formatHolder, buffer, formatRequired);
        if (result == -4) {
            if (buffer.isEndOfStream()) {
                readEndOfStream = true;
                // The end of a non-final stream is reported as -3 (nothing read) so the caller
                // waits for the next stream instead of ending.
                return streamIsFinal ? -4 : -3;
            }
            // Shifts sample time into renderer time. For example, an offset of 10000000 and a
            // sample at 2000000 give 12000000.
            buffer.timeUs += streamOffsetUs;
        } else if (result == -5) {
            Format format = formatHolder.delegate;
            // Long.MAX_VALUE marks the absence of a subsample offset, so it is left unshifted and
            // cannot overflow.
            if (format.subsampleOffsetUs != Long.MAX_VALUE) {
                formatHolder.delegate = format.copyWithSubsampleOffsetUs(format.subsampleOffsetUs + streamOffsetUs);
            }
        }
        return result;
    }

    /**
     * Attempts to skip to the keyframe before the specified position, or to the end of the stream if
     * {@code positionUs} is beyond it.
     *
     * @param positionUs The position in microseconds.
     * @return The number of samples that were skipped.
     */
    protected int skipSource(long positionUs) {
        // Converts back to stream time, the reverse of the shift applied in readSource.
        return sampleStream.skipData(positionUs - streamOffsetUs);
    }

}
