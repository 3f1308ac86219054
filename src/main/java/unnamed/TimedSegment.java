package unnamed;

public abstract class TimedSegment extends MediaChunk {

  /**
   * Stored separately from the start and end times passed to super.
   */
  public final long durationUs;

  public TimedSegment(
      DataSource2 dataSource,
      DataSpec2 dataSpec,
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
    // This check runs only after super has already received format.
    Assertions.checkNotNull(format);
    this.durationUs = durationUs;
  }

  public long getNextStartTime() {
    return durationUs + 1;
  }

}
