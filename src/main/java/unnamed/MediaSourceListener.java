/*
 * Callback contract for a payload consumer. It is attached to an ExtractorOutput together with a
 * track ID generator, receives data chunks through processData, which may throw ParserException,
 * and gets start, stop and seek notifications.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface MediaSourceListener {

    void processData(ParsableByteArray data) throws ParserException;

    void onStart();

    void onStop();

    void onSeek(long timeUs, boolean isSegmentEnd);

    void attach(ExtractorOutput output, TsPayloadReader.TrackIdGenerator listener);

}
