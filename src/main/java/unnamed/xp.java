package unnamed;

import com.google.android.exoplayer2.upstream.Loader;

public abstract class xp implements Loader.c {
    public final gr0 trackFormat;
    public final DataSpec2 dataSpec;
    public final long startTimeUs;
    public final long endTimeUs;
    protected final DataSource2 dataSource;
    public final int type;
    public final int trackSelectionReason;
    public final Object trackSelectionData;

    public xp(DataSource2 dataSource, DataSpec2 dataSpec, int type, gr0 trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.dataSource = pb.e(dataSource);
        this.dataSpec = pb.e(dataSpec);
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /**
     * Difference between the two bounds in microseconds; for example, 2,000,000 to 6,000,000 gives
     * 4,000,000. Nothing checks that the end comes after the start.
     */
    public final long getDurationUs() {
        return this.endTimeUs - this.startTimeUs;
    }

    public abstract long getBytesLoaded();
}
