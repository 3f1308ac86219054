/*
 * Gson adapter for Date and its subtypes that writes with one fixed format and reads by trying
 * several formats in order, then ISO 8601. A DateTypeAdapterFactory subclass fixes the target type
 * and converts each parsed Date into it. Its create methods build the adapter from a pattern or
 * from DateFormat styles and wrap it in a TypeAdapterFactory. The format list is filled once in
 * the constructor, and later uses lock on it because DateFormat instances are not thread-safe.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DefaultDateTypeAdapter<T extends Date> extends TypeAdapter<T> {

    private final DateTypeAdapterFactory<T> dateAdapter;

    /**
     * Ordered parse candidates. Both constructors put the US-locale format at index 0, and that
     * entry is the only one used for writing.
     */
    private final List<DateFormat> formats = new ArrayList<>();

    public abstract static class DateTypeAdapterFactory<T extends Date> {

        /**
         * Identity conversion for targets that are plain Date.
         */
        public static final DateTypeAdapterFactory<Date> DEFAULT = new DateTypeAdapterFactory<Date>(Date.class) {
            @Override
            protected Date deserialize(Date date) {
                return date;
            }
        };

        private final Class<T> dateType;

        protected DateTypeAdapterFactory(Class<T> dateType) {
            this.dateType = dateType;
        }

        protected abstract T deserialize(Date date);

        /**
         * The factory that TypeAdapters.newFactory returns hands out this adapter only when the
         * requested raw type is exactly dateType.
         */
        private final TypeAdapterFactory createFactory(DefaultDateTypeAdapter<T> keyedPool) {
            return TypeAdapters.newFactory(dateType, keyedPool);
        }

        public final TypeAdapterFactory createWithStyles(int skin, int buttonSkin) {
            return createFactory(new DefaultDateTypeAdapter<>(this, skin, buttonSkin));
        }

        public final TypeAdapterFactory createWithPattern(String skin) {
            return createFactory(new DefaultDateTypeAdapter<>(this, skin));
        }
    }

    private DefaultDateTypeAdapter(DateTypeAdapterFactory<T> dateAdapter, String datePattern) {
        this.dateAdapter = $Gson$Preconditions.checkNotNull(dateAdapter);
        formats.add(new SimpleDateFormat(datePattern, Locale.US));
        // Example: with pattern yyyy-MM-dd and a French default locale, the list holds the US
        // format and then the French one. Under a US default locale it holds only the US format.
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(new SimpleDateFormat(datePattern));
        }
    }

    private DefaultDateTypeAdapter(DateTypeAdapterFactory<T> dateAdapter, int style, int dateStyle) {
        this.dateAdapter = $Gson$Preconditions.checkNotNull(dateAdapter);
        formats.add(DateFormat.getDateTimeInstance(style, dateStyle, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(style, dateStyle));
        }
        // Adds a third candidate from PreJava9DateFormatProvider only on Java 9 or later. It is
        // tried after the locale formats when reading and is never used for writing.
        if (JavaVersion.isJava9OrLater()) {
            formats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(style, dateStyle));
        }
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // A JSON null has to be consumed with nextNull, or the reader stays on that token; it maps
        // to a null result.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Date date = parseDate(in.nextString());
        return dateAdapter.deserialize(date);
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        synchronized (formats) {
            DateFormat dateFormat = formats.get(0);
            String dateFormatAsString = dateFormat.format(value);
            out.value(dateFormatAsString);
        }
    }

    private Date parseDate(String dateString) {
        // Take the first date format that works
        synchronized (formats) {
            for (DateFormat dateFormat : formats) {
                try {
                    return dateFormat.parse(dateString);
                } catch (ParseException ignored) {
                }
            }
        }
        // If no format accepts the text, ISO8601Utils parses it from position 0. If that also
        // fails, the text becomes the message of a JsonSyntaxException that wraps the parse error.
        try {
            return ISO8601Utils.parse(dateString, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonSyntaxException(dateString, e);
        }
    }

    @Override
    public String toString() {
        // Describes the adapter by the pattern of its first format, or by that format's class name
        // when it is not a SimpleDateFormat.
        DateFormat firstFormat = formats.get(0);
        if (firstFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) firstFormat).toPattern() + ")";
        } else {
            return "DefaultDateTypeAdapter(" + firstFormat.getClass().getSimpleName() + ")";
        }
    }
}
