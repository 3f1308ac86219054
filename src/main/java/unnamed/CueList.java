package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * {@link SeekIndex} implementation based on an array of {@link Cue}s.
 */
/* package */ final class CueList implements SeekIndex {

    /**
     * cues[i] pairs with cueTimesUs[i]; a null cue means nothing is shown from that time.
     */
    private final Cue[] cues;
    private final long[] cueTimesUs;

    public CueList(Cue[] cues, long[] cueTimesUs) {
        this.cues = cues;
        this.cueTimesUs = cueTimesUs;
    }

    @Override
    public int getChunkIndex(long timeUs) {
        int index = Util.c(cueTimesUs, timeUs, false, false);
        // Any result equal to or past the array length is reported as -1.
        return index < cueTimesUs.length ? index : -1;
    }

    @Override
    public long getTimeUs(int chunkIndex) {
        // Valid indices are 0 to length - 1.
        Assertions.a(chunkIndex >= 0);
        Assertions.a(chunkIndex < cueTimesUs.length);
        return cueTimesUs[chunkIndex];
    }

    @Override
    public List<Cue> getSegments(long timeUs) {
        int index = Util.e(cueTimesUs, timeUs, true, false);
        // Both a -1 index and a null cue give an empty list.
        if (index != -1 && cues[index] != null) {
            return Collections.singletonList(cues[index]);
        }
        return Collections.emptyList();
    }

    @Override
    public int getLength() {
        return cueTimesUs.length;
    }
}
