package unnamed;

import com.google.android.exoplayer2.ParserException;

public interface MediaSourceListener {

    void processData(DataSpec data) throws ParserException;

    void onStart();

    void onStop();

    void onSeek(long timeUs, boolean isSegmentEnd);

    void attach(TrackOutputHandle output, PayloadReader.TrackListener listener);

}
