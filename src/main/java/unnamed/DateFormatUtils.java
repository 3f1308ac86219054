package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads dates of the back end's replies and of the stored profile, whose formats the caller
 * names (for example "yyyy-MM-dd" or "dd-MM-yyyy").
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
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A back-end date ("yyyy-MM-dd") as the app shows it, e.g. "05 Mar 2024"; text that is not
     * such a date is returned as it is.
     */
    public String formatDate(String value) {
        Date date = parse(value, "yyyy-MM-dd");
        return date == null ? value : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    /**
     * A period between two back-end dates, e.g. "05 Mar 2024 - 04 Apr 2024".
     */
    public String formatRange(String start, String end) {
        return formatDate(start) + " - " + formatDate(end);
    }
}
