/*
 * Everything goes through parse, which builds a fresh English-locale SimpleDateFormat on every
 * call and turns a parse failure into null. The display helpers then either format that date or,
 * when parse gave null, return the input text unchanged. The instance holds no state, so the
 * lazily created singleton only saves creating objects.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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
        // Created lazily under the method's lock, so two concurrent first calls still end up with
        // one instance.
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
        // A new formatter on each call, so no SimpleDateFormat, which is not thread-safe, is
        // shared between callers of the singleton.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // With leniency off, "2024-02-30" fails rather than rolling over to 1 March.
        format.setLenient(false);
        try {
            // parse(String) reads from the start and may leave trailing text unread, so
            // "2024-03-05 14:05" still fits "yyyy-MM-dd".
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

    /**
     * A back-end date ("yyyy-MM-dd") as the app shows it, e.g. "05 Mar 2024"; text that is not
     * such a date is returned as it is.
     */
    public String formatDate(String value) {
        Date date = parse(value, "yyyy-MM-dd");
        // The display format uses the device locale, so the month name follows the user's
        // language, while parsing stays English.
        return date == null ? value : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    /**
     * A period between two back-end dates, e.g. "05 Mar 2024 - 04 Apr 2024".
     */
    public String formatRange(String start, String end) {
        return formatDate(start) + " - " + formatDate(end);
    }

    /**
     * A back-end date and time ("yyyy-MM-dd HH:mm:ss", or a bare "yyyy-MM-dd"); null when the
     * text is neither.
     */
    public Date parseDate(String value) {
        // The date-and-time pattern is tried first. Because trailing text is ignored, the bare
        // date pattern would also accept a full timestamp and drop its time.
        Date date = parse(value, "yyyy-MM-dd HH:mm:ss");
        return date != null ? date : parse(value, "yyyy-MM-dd");
    }

    /**
     * The time of a notification as the list shows it, e.g. "14:05"; the text itself when it is
     * not a date.
     */
    public String getDisplayDate(String value) {
        Date date = parseDate(value);
        // For example, "2024-03-05 14:05:09" gives "14:05", and a bare "2024-03-05" gives "00:00".
        return date == null ? value : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * The header an older notification is grouped under, e.g. "05 Mar 2024".
     */
    public String getHeaderKey(String value) {
        Date date = parseDate(value);
        return date == null ? value : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    public boolean isSameDay(Date day, String value) {
        Date date = parseDate(value);
        if (date == null || day == null) {
            return false;
        }
        // Comparing yyyyMMdd strings in the default time zone ignores the time of day; 09:00 and
        // 23:59 on 5 March both give "20240305".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        return format.format(day).equals(format.format(date));
    }

    public static Date getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting one from DAY_OF_YEAR rolls back into the previous year on 1 January, and the
        // current time of day is kept.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return calendar.getTime();
    }

    /**
     * Whether more than the given number of hours have passed since the date; a date that cannot
     * be read counts as expired.
     */
    public boolean isExpired(String value, int hours) {
        Date date = parseDate(value);
        // hours * 3600000L is computed as a long, so large hour counts cannot overflow int; 24
        // hours is 86,400,000 ms.
        return date == null || System.currentTimeMillis() - date.getTime() > hours * 3600000L;
    }

    /**
     * A quiz's time ("HH:mm:ss" or a full date and time) as "14:05"; the text itself otherwise.
     */
    public String formatTime(String value) {
        // The bare time is tried first and falls on 1 January 1970, which doesn't matter because
        // only hours and minutes are shown. A full date fails here, since its year is not a valid
        // hour, and is then read by parseDate.
        Date date = parse(value, "HH:mm:ss");
        if (date == null) {
            date = parseDate(value);
        }
        return date == null ? value : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * The same reading as parse; the geofence and vehicle callers use this name.
     */
    public Date parseDate(String value, String pattern) {
        return parse(value, pattern);
    }

    /**
     * Now, as "yyyy-MM-dd'T'HH:mm:ss.SSSZ" (e.g. "2024-03-05T14:07:09.120+0400"), the pattern the
     * geofence entry and exit times are read back with.
     */
    public String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(new Date());
    }
}
