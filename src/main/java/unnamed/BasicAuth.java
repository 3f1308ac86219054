package unnamed;

import java.nio.charset.Charset;

public final class BasicAuth
{
    public static String basicAuthHeader(final String username, final String password) {
        return basicAuthHeaderWithCharset(username, password, HttpCharsets.HEADER_CHARSET);
    }
    
    public static String basicAuthHeaderWithCharset(final String username, final String password, final Charset charset) {
        // For example, "user" and "pass" become "Basic " plus the base64 of "user:pass" in the
        // given charset.
        return "Basic " + ByteSequence.encodeString(username + ":" + password, charset).base64();
    }
}
