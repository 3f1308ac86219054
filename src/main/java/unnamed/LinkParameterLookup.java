/*
 * Looks up a string in a two-level map, first by the URI's full string form and then by the key,
 * giving null for a null or unknown URI.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class LinkParameterLookup {
    private final Map<String, Map<String, String>> table;

    LinkParameterLookup(Map<String, Map<String, String>> map) {
        this.table = map;
    }

    // Only the uri and the key take part in the lookup
    public final String lookup(Uri uri, String section, String name, String key) {
        if (uri == null) {
            return null;
        }
        Map<String, String> map = this.table.get(uri.toString());
        if (map == null) {
            return null;
        }
        // A null key becomes the text "null".
        String keyString = String.valueOf(key);
        return map.get(keyString.length() != 0 ? "".concat(keyString) : new String(""));
    }
}
