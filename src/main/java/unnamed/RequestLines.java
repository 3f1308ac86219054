/*
 * Builds an HTTP/1.1 request line from an OkHttp Request, choosing between the full URL and the
 * path with its query; for example, GET /a?x=1 HTTP/1.1.
 */
package unnamed;

import java.net.Proxy;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class RequestLines {
    public static String buildRequestLine(Request request, Proxy.Type proxyType) {
        StringBuilder result = new StringBuilder();
        result.append(request.method());
        result.append(' ');

        if (useAbsoluteForm(request, proxyType)) {
            result.append(request.url());
        } else {
            result.append(requestPath(request.url()));
        }
        result.append(" HTTP/1.1");
        return result.toString();
    }

    // Plain HTTP requests sent through an HTTP proxy carry the absolute URL.
    private static boolean useAbsoluteForm(Request request, Proxy.Type proxyType) {
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }

    public static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // A null query gives the bare path, but an empty non-null query still adds '?', giving /a?
        // for path /a.
        return query != null?path + '?' + query:path;
    }
}
