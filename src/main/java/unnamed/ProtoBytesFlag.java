/*
 * Reads a flag value stored as a Base64 string and turns it into an object with a BytesParser,
 * caching the last string and its parsed result. readFromPreferences fetches the string from
 * SharedPreferences and passes it to decodeString. Both methods log and return null when the
 * stored value can't be read.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;

final class ProtoBytesFlag extends BaseFlag {
    private final BytesParser parser;
    private final Object lock = new Object();
    private String cachedString;
    private Object cachedValue;

    ProtoBytesFlag(FlagContext phenotypeClient, String str, Object obj, BytesParser parser) {
        super(phenotypeClient, str, obj);
        this.parser = parser;
    }

    @Override
    protected final Object readFromPreferences(SharedPreferences sharedPreferences) {
        try {
            // A value stored under name with a non-string type throws ClassCastException, which is
            // caught below.
            return decodeString(sharedPreferences.getString(name, ""));
        } catch (ClassCastException e) {
            String valueOf = String.valueOf(name);
            Log.e("PhenotypeFlag", valueOf.length() != 0 ? "Invalid byte[] value in SharedPreferences for ".concat(valueOf) : new String("Invalid byte[] value in SharedPreferences for "), e);
            return null;
        }
    }

    @Override
    protected final Object decodeString(String encoded) {
        byte[] decode;
        try {
            // The lock makes the compare, parse and cache update one step. cachedString is updated
            // only after a successful parse, so bad input leaves the last good pair in place.
            synchronized (this.lock) {
                if (!encoded.equals(this.cachedString)) {
                    decode = Base64.decode(encoded, 3);
                    Object parse = this.parser.parse(decode);
                    this.cachedString = encoded;
                    this.cachedValue = parse;
                }
                return this.cachedValue;
            }
        } catch (IOException | IllegalArgumentException e) {
            String flagName = this.name;
            // The capacity adds 27 for the 25-character prefix plus the 2-character separator.
            Log.e("PhenotypeFlag", new StringBuilder(((String.valueOf(flagName).length() + 27) + String.valueOf(encoded).length())).append("Invalid byte[] value for ").append(flagName).append(": ").append(encoded).toString());
            return null;
        }
    }
}
