/*
 * Stand-in for the extractor's stream entry (see YouTubeExtractor in this folder): the URL of one
 * stream of the local back end.
 */
package unnamed;

public class YtFile {

    private final String url;

    public YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
