package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * getChunkIndex and getTimeUs convert between a time and a chunk index, in opposite directions.
 */
public interface SeekIndex {

  int getLength();

  int getChunkIndex(long timeUs);

  long getTimeUs(int chunkIndex);

  List<Cue> getSegments(
    long currentBitrate);
}
