/*
 * Wraps a child media period and exposes only the span between startUs and endUs, shifting times
 * in both directions. Positions passed in get startUs added before they reach the child, and
 * positions coming back get startUs subtracted. setClipRange must supply both bounds before the
 * child reports preparation. prepare registers this object as the child's callback, so preparation
 * and load requests are relayed upward as coming from the clip. selectTracks wraps each child
 * sample stream in a ClippingSampleStream, which ends reads at endUs and holds them back while an
 * initial discontinuity is pending.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriod.MediaPeriodCallback {
    private MediaPeriod.MediaPeriodCallback callback;
    public final MediaPeriod mediaPeriod;
    /**
     * Clip-relative position still to be reported by readDiscontinuity, or the unset value when
     * nothing is pending; reads on every wrapped stream stall while it is set.
     */
    private long pendingInitialDiscontinuityUs;
    /**
     * Wrappers handed out by the last selectTracks, index-aligned with its streams array; entries
     * may be null.
     */
    private ClippingSampleStream[] sampleStreams;
    /**
     * Clip bounds in child time; both stay unset until setClipRange, and endUs may be
     * Long.MIN_VALUE for a clip that runs to the end of the child.
     */
    long startUs;
    long endUs;

    public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean enableInitialDiscontinuity) {
        this.mediaPeriod = mediaPeriod;
        // Starts empty so that a seekToUs before any track selection has nothing to reset.
        sampleStreams = new ClippingSampleStream[0];
        // -9223372036854775807L marks an unset time, Long.MIN_VALUE the end of the source
        pendingInitialDiscontinuityUs = enableInitialDiscontinuity ? 0L : -9223372036854775807L;
        startUs = -9223372036854775807L;
        endUs = -9223372036854775807L;
    }

    /**
     * Narrows the seek tolerances so the child cannot snap outside the clip: the before-tolerance
     * is capped at the distance back to startUs and the after-tolerance at the distance to endUs.
     * With startUs 1,000,000, position 1,500,000 and a before-tolerance of 2,000,000, the cap
     * gives 500,000. The original object is returned when neither value changes.
     */
    private TimeRange clipSeekParameters(long positionUs, TimeRange seekParameters) {
        long maxSeekAfterUs;
        long minSeekBeforeUs = Math.min(positionUs - this.startUs, seekParameters.toleranceBeforeUs);
        long clipEndUs = this.endUs;
        if (clipEndUs == Long.MIN_VALUE) {
            maxSeekAfterUs = seekParameters.toleranceAfterUs;
        } else {
            maxSeekAfterUs = Math.min(clipEndUs - positionUs, seekParameters.toleranceAfterUs);
        }
        return (minSeekBeforeUs == seekParameters.toleranceBeforeUs && maxSeekAfterUs == seekParameters.toleranceAfterUs) ? seekParameters : new TimeRange(minSeekBeforeUs, maxSeekAfterUs);
    }

    /**
     * True only when the clip starts after zero and at least one non-null selection has a sample
     * MIME type that is not audio; with startUs zero or only audio selections, no initial
     * discontinuity is kept.
     */
    private static boolean shouldKeepInitialDiscontinuity(long startUs, TrackSelection[] selections) {
        if (startUs != 0) {
            for (TrackSelection trackSelection : selections) {
                if (trackSelection != null && !MimeTypes.isAudio(trackSelection.getSelectedFormat().sampleMimeType)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public long getNextLoadPositionUs() {
        // Child positions are mapped to clip time. Once the child reports Long.MIN_VALUE or
        // reaches endUs, the clip reports Long.MIN_VALUE itself. With startUs 2,000,000 and a
        // child value of 5,000,000 below endUs, the result is 3,000,000.
        long nextLoadPositionUs = this.mediaPeriod.getNextLoadPositionUs();
        if (nextLoadPositionUs != Long.MIN_VALUE) {
            long clipEndUs = this.endUs;
            if (clipEndUs == Long.MIN_VALUE || nextLoadPositionUs < clipEndUs) {
                return nextLoadPositionUs - this.startUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return this.mediaPeriod.continueLoading(this.startUs + positionUs);
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
        if (bufferedPositionUs != Long.MIN_VALUE) {
            long clipEndUs = this.endUs;
            if (clipEndUs == Long.MIN_VALUE || bufferedPositionUs < clipEndUs) {
                // Clamped at zero because the child may have buffered data that lies before
                // startUs.
                return Math.max(0L, bufferedPositionUs - this.startUs);
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(this.startUs + positionUs);
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        // Preparation is only valid once setClipRange has given both bounds; the callback receives
        // this wrapper, not the child.
        Assertions.checkState(this.startUs != -9223372036854775807L && this.endUs != -9223372036854775807L);
        MediaPeriod.MediaPeriodCallback mediaPeriodCallback = this.callback;
        mediaPeriodCallback.onPrepared(this);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, TimeRange seekParameters) {
        long clipStartUs = this.startUs;
        // A request for the clip start is returned as zero without consulting the child.
        if (positionUs == 0) {
            return 0L;
        }
        long clippedSeekPositionUs = clipStartUs + positionUs;
        TimeRange clippedSeekParameters = clipSeekParameters(clippedSeekPositionUs, seekParameters);
        // The child adjusts in its own time using the narrowed tolerances, and the result is
        // shifted back to clip time.
        long seekPositionUs = this.mediaPeriod.getAdjustedSeekPositionUs(clippedSeekPositionUs, clippedSeekParameters);
        return seekPositionUs - this.startUs;
    }

    @Override
    public void maybeThrowPrepareError() {
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public long seekToUs(long positionUs) {
        // An explicit seek drops any pending initial discontinuity, and resetting each wrapper
        // clears its end-of-clip latch so reads resume after the seek.
        pendingInitialDiscontinuityUs = -9223372036854775807L;
        ClippingSampleStream[] clippingSampleStreamArr = this.sampleStreams;
        boolean seekPositionValid = true;
        for (ClippingSampleStream clippingSampleStream : clippingSampleStreamArr) {
            if (clippingSampleStream != null) {
                clippingSampleStream.reset();
            }
        }
        long clippedSeekPositionUs = this.startUs + positionUs;
        long seekPositionUs = this.mediaPeriod.seekToUs(clippedSeekPositionUs);
        // The child's answer is accepted if it matches the request exactly or lands within startUs
        // and endUs; anything else fails the state check.
        if (!(seekPositionUs == clippedSeekPositionUs || (seekPositionUs >= this.startUs && (this.endUs == Long.MIN_VALUE || seekPositionUs <= this.endUs)))) {
            seekPositionValid = false;
        }
        Assertions.checkState(seekPositionValid);
        return seekPositionUs - this.startUs;
    }

    boolean hasPendingInitialDiscontinuity() {
        return this.pendingInitialDiscontinuityUs != -9223372036854775807L;
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // The wrappers handed out earlier are unwrapped here, so the child sees and replaces only
        // its own streams.
        SampleStream[] mediaSampleStreams = new SampleStream[streams.length];
        this.sampleStreams = new ClippingSampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            // Non-null entries must be ClippingSampleStream instances or this cast throws.
            this.sampleStreams[i] = (ClippingSampleStream) streams[i];
            mediaSampleStreams[i] = this.sampleStreams[i] != null ? this.sampleStreams[i].stream : null;
        }
        // The child enables tracks at the offset position, and the returned position is converted
        // back to clip time.
        long enablePositionUs = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, mediaSampleStreams, streamResetFlags, positionUs + this.startUs) - this.startUs;
        // The discontinuity stays pending only if it was already pending, the selection happens at
        // clip position zero, and shouldKeepInitialDiscontinuity agrees; it then carries the
        // enable position.
        this.pendingInitialDiscontinuityUs = hasPendingInitialDiscontinuity() && positionUs == 0 && shouldKeepInitialDiscontinuity(this.startUs, selections) ? enablePositionUs : -9223372036854775807L;
        boolean enablePositionValid = true;
        if (!(enablePositionUs == positionUs || (enablePositionUs >= 0 && (this.endUs == Long.MIN_VALUE || this.startUs + enablePositionUs <= this.endUs)))) {
            enablePositionValid = false;
        }
        Assertions.checkState(enablePositionValid);
        // A wrapper is reused while the child keeps the same stream, so its end-of-clip latch
        // survives. A new or replaced child stream gets a fresh wrapper, and a cleared child
        // stream clears the slot.
        for (int streamIndex = 0; streamIndex < streams.length; streamIndex++) {
            if (mediaSampleStreams[streamIndex] == null) {
                this.sampleStreams[streamIndex] = null;
            } else if (streams[streamIndex] == null || this.sampleStreams[streamIndex].stream != mediaSampleStreams[streamIndex]) {
                this.sampleStreams[streamIndex] = new ClippingSampleStream(mediaSampleStreams[streamIndex]);
            }
            streams[streamIndex] = this.sampleStreams[streamIndex];
        }
        return enablePositionUs;
    }

    @Override
    public long readDiscontinuity() {
        // The pending value is cleared before the recursive call, so that call takes the child
        // path below; a child discontinuity, when present, wins over the initial one.
        if (hasPendingInitialDiscontinuity()) {
            long initialDiscontinuityUs = this.pendingInitialDiscontinuityUs;
            this.pendingInitialDiscontinuityUs = -9223372036854775807L;
            long childDiscontinuityUs = readDiscontinuity();
            return childDiscontinuityUs != -9223372036854775807L ? childDiscontinuityUs : initialDiscontinuityUs;
        }
        long discontinuityUs = this.mediaPeriod.readDiscontinuity();
        if (discontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // Child discontinuities must lie inside the clip before they are shifted to clip time.
        Assertions.checkState(discontinuityUs >= this.startUs);
        Assertions.checkState(this.endUs == Long.MIN_VALUE || discontinuityUs <= this.endUs);
        return discontinuityUs - this.startUs;
    }

    @Override
    public void prepare(MediaPeriod.MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        // Passing this object as the child's callback routes onPrepared and
        // onContinueLoadingRequested through the methods of this class.
        this.mediaPeriod.prepare(this, this.startUs + positionUs);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod source) {
        MediaPeriod.MediaPeriodCallback mediaPeriodCallback = this.callback;
        mediaPeriodCallback.onContinueLoadingRequested(this);
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        this.mediaPeriod.discardBuffer(positionUs + this.startUs, toKeyframe);
    }

    /**
     * Must be called before the child finishes preparing, or the check in onPrepared fails.
     */
    public void setClipRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    /**
     * Adapts one child stream to clip time and ends it at endUs.
     */
    private final class ClippingSampleStream implements SampleStream {
        public final SampleStream stream;
        /**
         * Latched once the clip end has been signalled, so later reads repeat the end marker
         * without touching the child; only reset clears it.
         */
        private boolean sentEndOfStream;

        public ClippingSampleStream(SampleStream stream) {
            this.stream = stream;
        }

        public void reset() {
            sentEndOfStream = false;
        }

        @Override
        public boolean isReady() {
            // Reports not ready while an initial discontinuity is pending, so that value is read
            // before any sample.
            return !ClippingMediaPeriod.this.hasPendingInitialDiscontinuity() && stream.isReady();
        }

        @Override
        public void maybeThrowError() throws SampleQueueMappingException {
            stream.maybeThrowError();
        }

        @Override
        public int skipData(long positionUs) {
            if (ClippingMediaPeriod.this.hasPendingInitialDiscontinuity()) {
                return -3;
            }
            // Skip targets arrive in clip time and are offset into child time.
            return stream.skipData(positionUs + ClippingMediaPeriod.this.startUs);
        }

        // Results: -5 format read, -4 buffer read, -3 nothing read
        @Override
        public int readData(CallbackHolder holder, DecoderInputBuffer buffer, boolean formatRequired) {
            if (ClippingMediaPeriod.this.hasPendingInitialDiscontinuity()) {
                return -3;
            }
            // After the end has been sent once, each read sets flag 4 on the buffer again and
            // reports a buffer read.
            if (sentEndOfStream) {
                buffer.setFlags(4);
                return -4;
            }
            int result = stream.readData(holder, buffer, formatRequired);
            if (result == -5) {
                Format format = holder.delegate;
                int i = format.encoderDelay;
                // Gapless values are rewritten only when at least one of them is not -1. The
                // encoder delay is zeroed when the clip starts after zero, and the padding is
                // zeroed when the clip has an end.
                if (i != -1 || format.encoderPadding != -1) {
                    ClippingMediaPeriod clippingMediaPeriod = ClippingMediaPeriod.this;
                    holder.delegate = format.copyWithGaplessInfo(clippingMediaPeriod.startUs != 0 ? 0 : i, clippingMediaPeriod.endUs == Long.MIN_VALUE ? format.encoderPadding : 0);
                }
                return -5;
            }
            ClippingMediaPeriod clippingMediaPeriod2 = ClippingMediaPeriod.this;
            long clipEndUs = clippingMediaPeriod2.endUs;
            // With a bounded clip, the stream ends when a sample reaches endUs, or when the child
            // read nothing and the clip's buffered position is already Long.MIN_VALUE. The buffer
            // is then cleared and flagged, and the latch is set.
            if (clipEndUs != Long.MIN_VALUE && ((result == -4 && buffer.timeUs >= clipEndUs) || (result == -3 && clippingMediaPeriod2.getBufferedPositionUs() == Long.MIN_VALUE))) {
                buffer.clear();
                buffer.setFlags(4);
                sentEndOfStream = true;
                return -4;
            } else if (result == -4 && !buffer.isEndOfStream()) {
                // Sample times are shifted to clip time, while end-of-stream buffers pass through
                // unshifted.
                buffer.timeUs -= ClippingMediaPeriod.this.startUs;
                return result;
            } else {
                return result;
            }
        }
    }
}
