/*
 * Stand-in for the extractor's video description (see YouTubeExtractor in this folder): the id of
 * the extracted video.
 */
package unnamed;

public class VideoMeta {

    private final String videoId;

    public VideoMeta(String videoId) {
        this.videoId = videoId;
    }
}
