/*
 * Stand-in for the YouTube stream extractor that VideoFragment uses (the library is not served
 * here). It turns the video id of a watch URL ("...watch?v=ID") into the stream URL of the local
 * back end, <loyalty.backend.url>/videos/ID, under itag 22 (the stream VideoFragment plays). Without
 * the system property loyalty.backend.url there is no back end and the extraction yields null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

public abstract class YouTubeExtractor {

    private static final int ITAG_MP4_720 = 22;

    public YouTubeExtractor(Context context) {
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    /**
     * Posts the result to the main thread, as the extraction of the real library does.
     */
    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        // The context, parseDashManifest and includeWebM are ignored and only itag 22 is ever
        // filled; the library fetches the video's page and lists every stream it finds.
        String videoId = Uri.parse(youtubeLink).getQueryParameter("v");
        String backend = System.getProperty("loyalty.backend.url");
        final SparseArray<YtFile> files;
        final VideoMeta meta;
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(backend)) {
            files = null;
            meta = null;
        } else {
            files = new SparseArray<>();
            files.put(ITAG_MP4_720, new YtFile(backend.replaceAll("/+$", "") + "/videos/" + Uri.encode(videoId)));
            meta = new VideoMeta(videoId);
        }
        new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(files, meta));
    }
}
