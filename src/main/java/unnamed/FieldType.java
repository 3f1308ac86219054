package unnamed;

/**
 * Field kinds, each recording whether the kind holds repeated values.
 */
enum FieldType {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    private final boolean isRepeated;

    FieldType(boolean repeated) {
        isRepeated = repeated;
    }
}
