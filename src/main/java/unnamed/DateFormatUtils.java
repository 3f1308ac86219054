package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and rewrites the date strings the back ends and the screens use (e.g. "yyyy-MM-dd" from
 * the profile, "dd/MM/yyyy" on screen). Parsing is strict, so a value in another pattern is not
 * read as a wrong date.
 */
public class DateFormatUtils {

    private static final DateFormatUtils INSTANCE = new DateFormatUtils();

    public static DateFormatUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The date that value spells in pattern, or null when value is empty or does not fit it.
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
}
