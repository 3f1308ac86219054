package unnamed;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

/**
 * Only maybeThrowError declares a checked exception. isReady, readData and skipData cannot raise
 * SampleQueueMappingException.
 */
public interface SampleStream {

    boolean isReady();

    /**
     * @throws SampleQueueMappingException If there is a sample queue mapping error.
     */
    void maybeThrowError() throws SampleQueueMappingException;

    /**
     * @param formatHolder   Holder that may receive a format.
     * @param buffer         Buffer that may receive a sample.
     * @param formatRequired Whether a format must be provided.
     * @return The read result.
     */
    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired);

    /**
     * @param positionUs The position in microseconds.
     * @return The number of samples that were skipped.
     */
    int skipData(long positionUs);

}
