package unnamed;

/**
 * A singleton enum verifier that validates if {@code int}s correspond to values in an {@link NumberedEnum}
 * type.
 */
final class EnumVerifier implements ValidityChecker {
    private EnumVerifier() {}

    static final ValidityChecker INSTANCE = new EnumVerifier();

    @Override
    public final boolean isDefined(int number) {
        // True only when NumberedEnum has a constant for this number.
        return NumberedEnum.forNumber(number) != null;
    }
}
