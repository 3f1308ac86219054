package unnamed;

import android.util.Log;

/** Seeker contained in the VBRI header of some VBR files. */
/* package */ final class VbriSeeker implements Mp3Reader.Seeker {

  /**
   * Despite the names, positions holds each entry's time in microseconds and timesUs its byte
   * offset; both arrays share one index.
   */
  private final long[] positions;
  private final long[] timesUs;
  private final long durationUs;

  private VbriSeeker(long[] positions, long[] timesUs, long durationUs) {
    this.positions = positions;
    this.timesUs = timesUs;
    this.durationUs = durationUs;
  }

  /**
   * Returns a {@code VbriSeeker} for seeking in the stream, given the VBRI header data and stream
   * length, or {@code null} if the required information for creating a seeker is not contained in
   * the VBRI information.
   *
   * @param dataSize The stream length in bytes, or -1 if not known.
   * @param position The position (byte offset) of the start of the media stream data.
   * @param mpegAudioHeader The MPEG audio header associated with the frame containing the VBRI
   *     header.
   * @param vbriData The VBRI header data.
   */
  public static VbriSeeker create(
      long dataSize, long position, MpegAudioHeader mpegAudioHeader, ParsableBytes vbriData) {
    // Skips the header fields that come before the frame count; the reads below must stay in this
    // order.
    vbriData.skipBytes(10);
    int numFrames = vbriData.readInt();
    // A zero or negative frame count gives no duration, so no seeker is built.
    if (numFrames <= 0) {
      return null;
    }
    int sampleRate = mpegAudioHeader.sampleRate;
    // Despite the name, this is the total duration. A frame holds 1152 samples at 32 kHz and
    // above, and 576 below. For example, 1000 frames at 44100 Hz give 1000 * 1152 * 1000000 /
    // 44100, about 26,122,448 us.
    long firstFrameUs =
        Util.scaleLargeTimestamp(
            numFrames,
            1000000L * (sampleRate >= 32000 ? 1152 : 576),
            sampleRate);
    int entryCount = vbriData.readUnsignedShort();
    int scale = vbriData.readUnsignedShort();
    int entrySize = vbriData.readUnsignedShort();
    vbriData.skipBytes(2);

    // Keeps the first entry from pointing inside the frame that carries this header.
    long minPosition = position + mpegAudioHeader.frameSize;

    long[] positions = new long[entryCount];
    long[] timesUs = new long[entryCount];
    for (int index = 0; index < entryCount; index++) {
      // Entries are spaced evenly in time. With 4 entries and a 26,122,448 us duration, they fall
      // at 0, 6,530,612, 13,061,224 and 19,591,836 us.
      positions[index] = index * firstFrameUs / entryCount;
      // Byte offset where this entry's segment starts, taken before its own size is added.
      timesUs[index] = Math.max(position, minPosition);

      int segmentSize;
      // The header sets the entry width in bytes; any width outside 1 to 4 rejects the whole
      // table.
      switch (entrySize) {
        case 1:
          segmentSize = vbriData.readUnsignedByte();
          break;
        case 2:
          segmentSize = vbriData.readUnsignedShort();
          break;
        case 3:
          segmentSize = vbriData.readUnsignedInt24();
          break;
        case 4:
          segmentSize = vbriData.readUnsignedIntToInt();
          break;
        default:
          return null; // Invalid or unsupported entry size.
      }
      // Each table value counts units of scale bytes.
      position += segmentSize * scale;
    }

    // After the loop, position is the end of the last segment. A mismatch with a known length is
    // only logged, never rejected.
    if (dataSize != -1L && dataSize != position) {
      Log.w("VbriSeeker", "VBRI data size mismatch: " + dataSize + ", " + position);
    }
    return new VbriSeeker(positions, timesUs, firstFrameUs);
  }

  @Override
  public boolean isSeekable() {
    // Any stream with a VBRI table is seekable.
    return true;
  }

  @Override
  public long getTimeUs(long timeUs) {
    // Takes a byte offset, finds its entry among the offsets in timesUs and returns that entry's
    // time.
    return positions[Util.binarySearchFloor(timesUs, timeUs, true, true)];
  }

  @Override
  public SeekTable.SeekPoints getSeekPoints(long timeUs) {
    // Searches the entry times for the target time.
    int startIndex = Util.binarySearchFloor(positions, timeUs, true, true);
    SeekPosition startSeekPoint =
        new SeekPosition(positions[startIndex], timesUs[startIndex]);
    // One point is enough when the entry already reaches the target or no later entry exists;
    // otherwise two entries bracket the target.
    if (startSeekPoint.timeUs >= timeUs || startIndex == positions.length - 1) {
      return new SeekTable.SeekPoints(startSeekPoint);
    } else {
      int secondIndex = startIndex + 1;
      SeekPosition endSeekPoint =
          new SeekPosition(
              /* timeUs= */ positions[secondIndex], /* position= */ timesUs[secondIndex]);
      return new SeekTable.SeekPoints(startSeekPoint, endSeekPoint);
    }
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
