package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads dates of the back end's replies and of the stored profile, whose formats the caller
 * names (for example "yyyy-MM-dd" or "dd-MM-yyyy"), and rewrites them for the screen (e.g.
 * "dd/MM/yyyy"). Parsing is strict, so a value in another pattern is not read as a wrong date.
 */
public class DateFormatUtils {

    private static DateFormatUtils instance;

    public static synchronized DateFormatUtils getInstance() {
        if (instance == null) {
            instance = new DateFormatUtils();
        }
        return instance;
    }

    /**
     * The date the text gives in the pattern, or null when the text is empty or does not fit the
     * pattern. For example ("2024-03-05", "yyyy-MM-dd") gives 5 March 2024, 00:00.
     */
    public Date parse(String value, String pattern) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * value rewritten from the pattern from into the pattern to; a value that does not fit from is
     * returned as it is.
     */
    public String formatDate(String value, String from, String to) {
        Date date = parse(value, from);
        if (date == null) {
            return value;
        }
        return new SimpleDateFormat(to, Locale.ENGLISH).format(date);
    }

    /**
     * The date written in the pattern, or "" for no date.
     */
    public String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
