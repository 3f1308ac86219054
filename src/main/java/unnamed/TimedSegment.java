/*
 * Abstract chunk that hands its source, spec, format, selection data and start and end times to xp
 * with a fixed third argument of 1, and adds a durationUs field.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

public abstract class TimedSegment extends xp {

  public final long durationUs;

  public TimedSegment(
      DataSource dataSource,
      DataSpec dataSpec,
      Format format,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long durationUs) {
    super(
        dataSource,
        dataSpec,
        1,
        format,
        trackSelectionReason,
        trackSelectionData,
        startTimeUs,
        endTimeUs);
    Assertions.checkNotNull(format);
    this.durationUs = durationUs;
  }

  public long getNextStartTime() {
    // durationUs 5000 gives 5001; Long.MAX_VALUE would wrap to Long.MIN_VALUE.
    return durationUs + 1;
  }

}
