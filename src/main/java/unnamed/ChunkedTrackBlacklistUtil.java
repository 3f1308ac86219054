/*
 * Excludes a track from an ExoPlayer track selection for a time when loading it failed with HTTP
 * 404 or 410, and logs the outcome. Every other error is left alone and reports false.
 */
package unnamed;

import android.util.Log;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class ChunkedTrackBlacklistUtil {

    public static boolean blacklistForError(ExoTrackSelection selection, int index, Exception error) {
        // The fixed exclusion is 60000 ms, that is 60 seconds.
        return blacklistTrack(selection, index, error, 60000L);
    }

    public static boolean blacklistTrack(ExoTrackSelection selection, int index, Exception error, long blacklistDurationMs) {
        if(!isNotFoundOrGone(error)) {
            return false;
        } else {
            boolean blacklisted = selection.blacklist(index, blacklistDurationMs);
            // The cast holds because isNotFoundOrGone returns true only for an
            // InvalidResponseCodeException.
            int responseCode = ((HttpDataSource.InvalidResponseCodeException)error).responseCode;
            if(blacklisted) {
                Log.w("ChunkedTrackBlacklist", "Blacklisted: duration=" + blacklistDurationMs + ", responseCode=" + responseCode + ", format=" + selection.getFormat(index));
            } else {
                Log.w("ChunkedTrackBlacklist", "Blacklisting failed (cannot blacklist last enabled track): responseCode=" + responseCode + ", format=" + selection.getFormat(index));
            }

            // The result of selection.blacklist picks the log message and is returned unchanged.
            return blacklisted;
        }
    }

    public static boolean isNotFoundOrGone(Exception error) {
        if(error instanceof HttpDataSource.InvalidResponseCodeException) {
            int responseCode = ((HttpDataSource.InvalidResponseCodeException)error).responseCode;
            // Any other status, such as 500, or any other exception type returns false.
            return responseCode == 404 || responseCode == 410;
        } else {
            return false;
        }
    }
}
