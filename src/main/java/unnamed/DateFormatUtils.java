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
}
