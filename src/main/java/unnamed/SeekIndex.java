package unnamed;

import java.util.List;

/**
 * getChunkIndex and getTimeUs convert between a time and a chunk index, in opposite directions.
 */
public interface SeekIndex {

  int getLength();

  int getChunkIndex(long timeUs);

  long getTimeUs(int chunkIndex);

  List<z30> getSegments(
    long currentBitrate);
}
