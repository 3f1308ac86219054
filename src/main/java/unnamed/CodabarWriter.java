/*
 * Turns a Codabar message into a row of module colors, true for bar and false for space. encode
 * first makes sure the text has a matching pair of guard characters, adding A at both ends when it
 * has none. It then sums the module width of the inner characters to size the array. Finally it
 * writes each character's seven elements from a bit pattern looked up in CodeUtils, with a
 * one-module space between characters.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

public final class CodabarWriter extends OneDimensionalEncoder {

    private static final char[] START_END_CHARS = {'A', 'B', 'C', 'D'};
    /**
     * Alternate guards are accepted only as a matched pair and are mapped onto A to D while
     * encoding.
     */
    private static final char[] ALT_START_END_CHARS = {'T', 'N', '*', 'E'};
    private static final char[] CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED = {'/', ':', '+', '.'};
    private static final char DEFAULT_GUARD = START_END_CHARS[0];

    @Override
    public boolean[] encode(String s) {
        // Zero or one characters get default guards, so "5" becomes "A5A".
        if (s.length() < 2) {
            s = DEFAULT_GUARD + s + DEFAULT_GUARD;
        } else {
            char first = Character.toUpperCase(s.charAt(0));
            char last = Character.toUpperCase(s.charAt(s.length() - 1));
            boolean startIsGuard = CodeUtils.arrayContains(START_END_CHARS, first);
            boolean endIsGuard = CodeUtils.arrayContains(START_END_CHARS, last);
            boolean startIsAltGuard = CodeUtils.arrayContains(ALT_START_END_CHARS, first);
            boolean endIsAltGuard = CodeUtils.arrayContains(ALT_START_END_CHARS, last);
            // A guard at the start must be matched by a guard of the same set at the end, and a
            // guard at the end alone is rejected.
            if (startIsGuard) {
                if (!endIsGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + s);
                }
            } else if (startIsAltGuard) {
                if (!endIsAltGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + s);
                }
            } else if (endIsGuard || endIsAltGuard) {
                throw new IllegalArgumentException("Invalid start/end guards: " + s);
            } else {
                s = DEFAULT_GUARD + s + DEFAULT_GUARD;
            }
        }
        // The 20 accounts for the two guards, which the loop skips; for "A1A" width ends at 29.
        int width = 20;
        for (int index = 1; index < s.length() - 1; index++) {
            if (Character.isDigit(s.charAt(index)) || s.charAt(index) == '-' || s.charAt(index) == '$') {
                width += 9;
            } else if (CodeUtils.arrayContains(CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED, s.charAt(index))) {
                width += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + s.charAt(index) + '\'');
            }
        }
        // Adds one module per gap between characters, so "A1A" gets 29 + 2 = 31 entries.
        boolean[] result = new boolean[(width + (s.length() - 1))];
        int pos = 0;
        for (int charIndex = 0; charIndex < s.length(); charIndex++) {
            char c = Character.toUpperCase(s.charAt(charIndex));
            if (charIndex == 0 || charIndex == s.length() - 1) {
                // Alternate guards map onto the standard A-D guards
                if (c == '*') {
                    c = 'C';
                } else if (c == 'E') {
                    c = 'D';
                } else if (c == 'N') {
                    c = 'B';
                } else if (c == 'T') {
                    c = 'A';
                }
            }
            // A character absent from the alphabet leaves code at 0, so all its elements come out
            // narrow.
            int code = 0;
            while (true) {
                char[] alphabet = CodeUtils.ALPHABET;
                if (code >= alphabet.length) {
                    code = 0;
                    break;
                } else if (c == alphabet[code]) {
                    code = CodeUtils.CHARACTER_ENCODINGS[code];
                    break;
                } else {
                    code++;
                }
            }
            int element = 0;
            int widened = 0;
            boolean color = true;
            // Seven alternating elements; a set bit makes the element two modules wide
            while (element < 7) {
                result[pos] = color;
                pos++;
                // Element i reads bit 6 - i, most significant first; a set bit repeats the color
                // once before moving on.
                if (((code >> (6 - element)) & 1) == 0 || widened == 1) {
                    color = !color;
                    element++;
                    widened = 0;
                } else {
                    widened++;
                }
            }
            if (charIndex < s.length() - 1) {
                result[pos] = false;
                pos++;
            }
        }
        return result;
    }

    @Override
    protected Collection<BarcodeFormat> getSupportedFormats() {
        return Collections.singleton(BarcodeFormat.CODABAR);
    }
}
