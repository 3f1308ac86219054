/*
 * Builds the value for an HTTP Basic Authorization header by joining username and password with a
 * colon, encoding that text in a charset (ISO-8859-1 by default) and Base64-encoding the bytes.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.ByteString;

public final class BasicAuth
{
    public static String basicAuthHeader(final String username, final String password) {
        return basicAuthHeaderWithCharset(username, password, StandardCharsets.ISO_8859_1);
    }
    
    public static String basicAuthHeaderWithCharset(final String username, final String password, final Charset charset) {
        // For username a and password b the encoded text is a:b, giving Basic YTpi.
        return "Basic " + ByteString.encodeString(username + ":" + password, charset).base64();
    }
}
