/*
 * Orders Value objects for sorting and always puts EmptyValue entries after all others. The
 * remaining pairs are compared by their string forms, or, when a function was supplied, by the
 * sign of that function's numeric result evaluated in the stored context.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

final class SortComparator implements Comparator {
    final FunctionBase evaluator;

    final EvalContext context;

    SortComparator(FunctionBase evaluator, EvalContext context) {
        this.evaluator = evaluator;
        this.context = context;
    }

    @Override
    public final int compare(Object object, Object other) {
        Value first = (Value)object;
        Value second = (Value)other;
        FunctionBase evaluator = this.evaluator;
        EvalContext context = this.context;
        // Two empties compare equal; an empty first value returns 1 so it sorts later, and an
        // empty second value returns -1.
        if (first instanceof EmptyValue) {
            if (second instanceof EmptyValue) {
                return 0;
            }

            return 1;
        } else if (second instanceof EmptyValue) {
            return -1;
        } else if (evaluator == null) {
            return first.asString().compareTo(second.asString());
        } else {
            // The function receives the pair as its two arguments, and the sign of the result is
            // the order: 4.7 gives 1, -0.2 gives -1, and 0 or NaN gives 0.
            Value result = evaluator.evaluate(context, Arrays.asList(new Value[]{first, second}));
            return (int)Math.signum(result.asNumber());
        }
    }
}
