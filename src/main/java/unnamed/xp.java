/*
 * Base class for an ExoPlayer loadable chunk. It holds the data source, the request spec, the
 * track format, the track selection details and the time range the chunk covers. Subclasses
 * implement the Loader.Loadable loading and report the bytes loaded.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.upstream.Loader;

public abstract class xp implements Loader.Loadable {
    public final Format trackFormat;
    public final DataSpec dataSpec;
    public final long startTimeUs;
    public final long endTimeUs;
    protected final DataSource dataSource;
    public final int type;
    public final int trackSelectionReason;
    public final Object trackSelectionData;

    public xp(DataSource dataSource, DataSpec dataSpec, int type, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        // dataSource and dataSpec must be non-null, or Assertions.checkNotNull throws. trackFormat
        // and trackSelectionData are stored unchecked.
        this.dataSource = Assertions.checkNotNull(dataSource);
        this.dataSpec = Assertions.checkNotNull(dataSpec);
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /**
     * Times are in microseconds; for example, a start of 2,000,000 and an end of 5,000,000 give
     * 3,000,000.
     */
    public final long getDurationUs() {
        return this.endTimeUs - this.startTimeUs;
    }

    public abstract long getBytesLoaded();
}
