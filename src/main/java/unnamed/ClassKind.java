/*
 * Kinds of class declaration; isSingleton is true only for ENUM_ENTRY and OBJECT.
 */
package unnamed;

public enum ClassKind {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT;

    public boolean isSingleton() {
        return this == ENUM_ENTRY || this == OBJECT;
    }
}
