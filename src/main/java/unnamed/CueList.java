/*
 * Answers timing queries over a list of cues paired by index with their start times in
 * microseconds. Binary searches over cueTimesUs need that array sorted ascending. A lookup by time
 * returns the single cue at or before that time. A null entry yields no cues.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

/**
 * {@link SeekIndex} implementation based on an array of {@link Cue}s.
 */
/* package */ final class CueList implements Subtitle {

    private final Cue[] cues;
    private final long[] cueTimesUs;

    public CueList(Cue[] cues, long[] cueTimesUs) {
        this.cues = cues;
        this.cueTimesUs = cueTimesUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // This gets the first index whose time is strictly greater than timeUs. Example: for times
        // [0, 1000, 2000], a timeUs of 1500 gives 2, and 2000 gives 3, which is past the end and
        // becomes -1.
        int index = Util.binarySearchCeil(cueTimesUs, timeUs, false, false);
        return index < cueTimesUs.length ? index : -1;
    }

    @Override
    public long getEventTime(int chunkIndex) {
        // An index out of range fails with IllegalArgumentException before the array is read.
        Assertions.checkArgument(chunkIndex >= 0);
        Assertions.checkArgument(chunkIndex < cueTimesUs.length);
        return cueTimesUs[chunkIndex];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // This gets the last index whose time is at or before timeUs, or -1 when timeUs is before
        // the first time. With [0, 1000, 2000], a timeUs of 1500 gives index 1.
        int index = Util.binarySearchFloor(cueTimesUs, timeUs, true, false);
        if (index != -1 && cues[index] != null) {
            return Collections.singletonList(cues[index]);
        }
        return Collections.emptyList();
    }

    @Override
    public int getEventTimeCount() {
        return cueTimesUs.length;
    }
}
