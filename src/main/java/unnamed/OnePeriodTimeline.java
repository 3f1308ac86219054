/*
 * Describes one period shown in one window, with durations and offsets fixed at construction. The
 * shorter constructors fill in defaults: the same duration for period and window, zero offsets,
 * and TIME_UNSET for both start times. The period and window queries fill the passed-in objects
 * from the stored fields. Only the window query computes anything new: for a dynamic window it
 * shifts the default start position by the requested projection. Both h and o return 1.
 */
package unnamed;

import com.google.android.exoplayer2.n;

/**
 * A timeline with exactly one period and one window.
 */
public final class OnePeriodTimeline extends n {

    /**
     * This is a fresh Object, so equality is identity: only this exact instance is recognised as
     * the uid.
     */
    private static final Object PERIOD_ID = new Object();
    /**
     * This equals Long.MIN_VALUE + 1. Below it marks a start time or window duration that is not
     * known, and a default position that moved past the window's end.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    private final long presentationStartTimeMs;
    private final long windowStartTimeMs;
    private final long periodDurationUs;
    private final long windowDurationUs;
    private final long windowDefaultStartPositionUs;
    private final long positionInFirstPeriodUs;
    private final boolean isSeekable;
    private final boolean isDynamic;

    public OnePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic) {
        // The period and the window span the same duration, and both offsets are 0.
        this(durationUs, durationUs, 0, 0, isSeekable, isDynamic);
    }

    public OnePeriodTimeline(
            long periodDurationUs,
            long windowDurationUs,
            long positionInFirstPeriodUs,
            long windowDefaultStartPositionUs,
            boolean isSeekable,
            boolean isDynamic) {
        // The start times are not known, so both are TIME_UNSET.
        this(
                TIME_UNSET,
                TIME_UNSET,
                periodDurationUs,
                windowDurationUs,
                positionInFirstPeriodUs,
                windowDefaultStartPositionUs,
                isSeekable,
                isDynamic);
    }

    public OnePeriodTimeline(
            long presentationStartTimeMs,
            long windowStartTimeMs,
            long periodDurationUs,
            long windowDurationUs,
            long positionInFirstPeriodUs,
            long windowDefaultStartPositionUs,
            boolean isSeekable,
            boolean isDynamic) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
    }

    @Override
    public int b(Object uid) {
        // Any other uid, null included, gives -1.
        return PERIOD_ID.equals(uid) ? 0 : -1;
    }

    @Override
    public n.b g(int periodIndex, n.b period, boolean setIds) {
        Assertions.c(periodIndex, 0, 1);
        // Ids are passed only when setIds is true, otherwise null. The position of the window
        // within the period is passed negated.
        Object id = setIds ? PERIOD_ID : null;
        return period.o(id, id, 0, periodDurationUs, -positionInFirstPeriodUs);
    }

    @Override
    public int h() {
        return 1;
    }

    @Override
    public n.c n(
            int windowIndex, n.c window, boolean setTag, long defaultPositionProjectionUs) {
        Assertions.c(windowIndex, 0, 1);
        Object tag = setTag ? PERIOD_ID : null;
        long defaultPositionUs = windowDefaultStartPositionUs;
        // For a dynamic window, move the default position by the projection; it becomes unset past the window's end.
        if (isDynamic) {
            // Example: a default of 2_000_000, a projection of 500_000 and a window of 10_000_000
            // give 2_500_000. A projection of 9_000_000 gives 11_000_000, which is past the
            // window, so TIME_UNSET. A zero projection keeps the stored default.
            if (defaultPositionProjectionUs != 0) {
                if (windowDurationUs != TIME_UNSET) {
                    defaultPositionUs += defaultPositionProjectionUs;
                    if (defaultPositionUs > windowDurationUs) {
                        defaultPositionUs = TIME_UNSET;
                    }
                } else {
                    // With an unknown window duration, a shifted position cannot be checked
                    // against the end, so any nonzero projection makes the default unset.
                    defaultPositionUs = TIME_UNSET;
                }
            }
        }
        return window.d(
                tag,
                presentationStartTimeMs,
                windowStartTimeMs,
                isSeekable,
                isDynamic,
                defaultPositionUs,
                windowDurationUs,
                0,
                0,
                positionInFirstPeriodUs);
    }

    @Override
    public int o() {
        return 1;
    }
}
