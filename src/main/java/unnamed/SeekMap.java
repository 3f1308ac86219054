package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Assertions;

public interface SeekMap {

  /** Returned by {@link #getSeekPoints(long)}. */
  final class SeekPoints {

    /** Creates an instance whose two seek points are both {@code startPosition}. */
    public SeekPoints(SeekPoint startPosition) {
      // Both points are the same object, so toString prints only one.
      this(startPosition, startPosition);
    }

    /**
     * @param first The first seek point. Must not be null.
     * @param second The second seek point. Must not be null.
     */
    public SeekPoints(SeekPoint first, SeekPoint second) {
      this.first = Assertions.checkNotNull(first);
      this.second = Assertions.checkNotNull(second);
    }

    /** The position to seek to. */
    public final SeekPoint first;
    /**
     * A secondary position to seek to. May be equal to {@link #first}.
     */
    public final SeekPoint second;

    /**
     * Two instances are considered to be equal if their {@code first} and {@code second} positions
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
      boolean equal;
      if (this == obj) {
        equal = true;
      } else if (obj == null || getClass() != obj.getClass()) {
        equal = false;
      } else {
        SeekPoints other = (SeekPoints) obj;
        equal = first.equals(other.first) && second.equals(other.second);
      }
      return equal;
    }

    @Override
    public int hashCode() {
      // Example: hashes 7 and 11 give 31 * 7 + 11 = 228.
      int result = first.hashCode();
      result = 31 * result + second.hashCode();
      return result;
    }

    @Override
    public String toString() {
      // Prints "[a]" when both points are equal, otherwise "[a, b]".
      return "[" + first + (first.equals(second) ? "" : ", " + second) + "]";
    }
  }
  /** A seek map that does not support seeking. */
  final class ConstantSeekMap implements SeekMap {

    private final long durationUs;
    private final SeekPoints seekPoints;

    /**
     * @param durationUs The duration of the stream in microseconds.
     */
    public ConstantSeekMap(long durationUs) {
      this(durationUs, 0);
    }

    /**
     * @param durationUs The duration of the stream in microseconds.
     * @param startPosition The position of the start of media.
     */
    public ConstantSeekMap(long durationUs, long startPosition) {
      this.durationUs = durationUs;
      // A start of 0 reuses the shared SeekPoint.START; any other value gives a point at time 0
      // that refers to startPosition.
      seekPoints = new SeekPoints(startPosition == 0 ? SeekPoint.START
          : new SeekPoint(0, startPosition));
    }

    @Override
    public boolean isSeekable() {
      return false;
    }

    /**
     * timeUs is ignored; every request gets the single point built in the constructor.
     */
    @Override
    public SeekPoints getSeekPoints(long timeUs) {
      return seekPoints;
    }

    @Override
    public long getDurationUs() {
      return durationUs;
    }
  }

  /**
   * Returns whether seeking is supported.
   *
   * @return Whether seeking is supported.
   */
  boolean isSeekable();

  /**
   * Returns the duration of the stream.
   *
   * @return The duration of the stream in microseconds.
   */
  long getDurationUs();

  /**
   * Maps a position (microseconds) to one or two seek points.
   *
   * @param timeUs A seek position in microseconds.
   * @return The corresponding seek points.
   */
  SeekPoints getSeekPoints(long timeUs);
}
