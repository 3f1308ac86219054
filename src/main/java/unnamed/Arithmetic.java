package unnamed;

/**
 * Contract for self-comparable values, with T bound to the implementing type so compareTo accepts
 * only that type; implementations combine operands, accumulate input and report an operand type
 * and category.
 */
public interface Arithmetic
        <
                T extends Arithmetic<T>
                > extends Comparable<T> {
    boolean isMultiple();

    boolean isCompact();

    Operand combine(Operand first, Operand second);

    OperandType getOperandType();

    Accumulator accumulate(Accumulator target, Input input);

    com.google.android.gms.internal.firebase_ml.bi getCategory();

    int floatValue();
}
