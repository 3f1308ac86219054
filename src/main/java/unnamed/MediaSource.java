/*
 * Declares a media source that is prepared with a player and a listener for timeline refreshes,
 * creates and releases periods addressed by MediaPeriodId, and is finally released. MediaPeriodId
 * is an immutable value key whose ad fields and window sequence number default to -1.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.upstream.Allocator;

public interface MediaSource
{

    /**
     * Listener for source events.
     */
    interface SourceInfoListener {

        /**
         * Called with the source, its new timeline and a manifest object, which may be of any
         * type.
         */
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline,
                                   Object manifest);

    }

    final class MediaPeriodId {

        public final int periodIndex;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final long windowSequenceNumber;

        /**
         * Uses -1 as the unset window sequence number and, through the chained constructor, -1 for
         * both ad indices.
         */
        public MediaPeriodId(int periodIndex) {
            this(periodIndex, -1L);
        }

        public MediaPeriodId(int periodIndex, long windowSequenceNumber) {
            this(periodIndex, -1, -1, windowSequenceNumber);
        }

        public MediaPeriodId(int periodIndex, int adGroupIndex, int adIndexInAdGroup,
                             long windowSequenceNumber) {
            this.periodIndex = periodIndex;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
            this.windowSequenceNumber = windowSequenceNumber;
        }

        /**
         * Returns this identifier if it already has the given period index, otherwise a copy with it.
         *
         * @param newPeriodIndex The new period index.
         * @return An identifier with the given period index.
         */
        public MediaPeriodId withPeriodIndex(int newPeriodIndex) {
            return periodIndex == newPeriodIndex ? this
                    : new MediaPeriodId(newPeriodIndex, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        }

        /**
         * Returns whether an ad group index is set.
         */
        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || MediaPeriodId.class != obj.getClass()) {
                return false;
            }

            MediaPeriodId mediaPeriodId = (MediaPeriodId) obj;
            // All four fields must match, so two ids that differ only in window sequence number
            // are different keys.
            return periodIndex == mediaPeriodId.periodIndex
                    && adGroupIndex == mediaPeriodId.adGroupIndex
                    && adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup
                    && windowSequenceNumber == mediaPeriodId.windowSequenceNumber;
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + periodIndex;
            result = 31 * result + adGroupIndex;
            result = 31 * result + adIndexInAdGroup;
            // The cast keeps only the low 32 bits of the sequence number. Numbers differing only
            // above bit 31 therefore share a hash but still differ in equals.
            result = 31 * result + (int) windowSequenceNumber;
            return result;
        }

    }

    void prepareSource(ExoPlayer rendererCapabilities, boolean isTopLevelSource,
                       SourceInfoListener listener);

    void maybeThrowSourceInfoRefreshError();

    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator);

    void releasePeriod(MediaPeriod mediaPeriod);

    void releaseSource();

}
