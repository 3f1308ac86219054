package unnamed;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class CueTimeline implements SeekIndex {
  private final List<TimedCue> cues;
  private final int cueCount;
  /**
   * Cue i's start sits at index 2i and its end at 2i+1. The sorted copy mixes starts and ends for
   * indexed lookup.
   */
  private final long[] eventTimes;
  private final long[] sortedEventTimes;

  public CueTimeline(List<TimedCue> cues) {
    this.cues = cues;
    cueCount = cues.size();
    eventTimes = new long[cueCount * 2];
    for (int i = 0; i < cueCount; i++) {
      TimedCue cue = cues.get(i);
      int arrayIndex = i * 2;
      eventTimes[arrayIndex] = cue.startTime;
      eventTimes[arrayIndex + 1] = cue.endTime;
    }
    sortedEventTimes = Arrays.copyOf(eventTimes, eventTimes.length);
    Arrays.sort(sortedEventTimes);
  }

  @Override
  public int getChunkIndex(long position) {
    int index = Util.binarySearchCeil(sortedEventTimes, position, false, false);
    // Returns -1 when the search returns an index past the last event time.
    return index < sortedEventTimes.length ? index : -1;
  }

  @Override
  public long getTimeUs(int chunkIndex) {
    Assertions.checkArgument(chunkIndex >= 0);
    Assertions.checkArgument(chunkIndex < sortedEventTimes.length);
    return sortedEventTimes[chunkIndex];
  }

  @Override
  public List<Cue> getSegments(long timeUs) {
    List<Cue> list = null;
    Cue firstNonTextCue = null;
    SpannableStringBuilder text = null;
    for (int i = 0; i < cueCount; i++) {
      long[] times = eventTimes;
      int index = i * 2;
      // A cue is active when start <= timeUs < end, so it no longer applies at its end time.
      if (times[index] <= timeUs && timeUs < times[index + 1]) {
        if (list == null) {
          list = new ArrayList<>();
        }
        TimedCue cue = cues.get(i);
        // Mergeable cues are joined with newlines into one TimedCue, added after all other active
        // cues; a single mergeable cue is added unchanged.
        if (cue.isMergeable()) {
          if (firstNonTextCue == null) {
            // This is the first text cue we've seen. Store it in case it's the only text cue.
            firstNonTextCue = cue;
          } else if (text == null) {
            // This is the second text cue we've seen. Add both this cue and the previous one to the
            // list.
            text = new SpannableStringBuilder();
            text.append(firstNonTextCue.text).append("\n").append(cue.text);
          } else {
            // This is at least the third text cue we've seen. Add it to the list.
            text.append("\n").append(cue.text);
          }
        } else {
          list.add(cue);
        }
      }
    }
    if (text != null) {
      list.add(new TimedCue(text));
    } else if (firstNonTextCue != null) {
      list.add(firstNonTextCue);
    }
    // Returns an empty list when no cue is active.
    return list != null ? list : Collections.emptyList();
  }

  @Override
  public int getLength() {
    return sortedEventTimes.length;
  }
}
