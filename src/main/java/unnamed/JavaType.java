/*
 * Lists nine kinds of field value, each built with a default: a zero of the matching numeric type,
 * false, an empty string, the static g.o for BYTE_STRING, or null.
 */
package unnamed;

/**
 * 字段的java类型及其默认值
 */
public enum JavaType {
    INT(0),
    LONG(0L),
    FLOAT(0F),
    DOUBLE(0D),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(com.google.android.gms.internal.clearcut.g.o),
    ENUM(null),
    MESSAGE(null);
    /**
     * This is the default for each constant; ENUM and MESSAGE have none and hold null.
     */
    private final Object defaultValue;

    JavaType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
