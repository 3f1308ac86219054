/*
 * Text with a measured width and height that matches other text case-insensitively, also after
 * dropping one trailing carriage return from its own text, for example Total plus a carriage
 * return matches TOTAL.
 */
package unnamed;

public class TextToken {
    public final float width;
    public final float height;
    private final String text;
    private static String carriageReturn = "\r";

    public TextToken(String text, float height, float width) {
        this.text = text;
        this.width = width;
        this.height = height;
    }

    public boolean matches(String otherText) {
        if (text.equalsIgnoreCase(otherText)) {
            return true;
        } else if (text.endsWith(carriageReturn)
                && text.substring(0, text.length() - 1).equalsIgnoreCase(otherText)) {
            return true;
        }
        return false;
    }
}
