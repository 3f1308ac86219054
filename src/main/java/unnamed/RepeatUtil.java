package unnamed;

import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.retries.RetryStrategy;

public final class RepeatUtil {

    // Applies the function again with the input returned by the strategy until it returns null
    // or the repeat count runs out.
    public static <TInput, TResult, TException extends Throwable> TResult applyRepeatedly(int repeatCount,
            TInput input,
            Function<TInput, TResult, TException> function,
            RetryStrategy<TInput, TResult> predicate) throws TException {
        // A count below 1 still applies the function once, without consulting the strategy.
        if (repeatCount < 1) return function.apply(input);
        TResult output;
        do {
            output = function.apply(input);
            input = predicate.shouldRetry(input, output);
            if (input != null) {
                // Each retry uses one count. With repeatCount 2, the function runs at most twice,
                // and the last output is returned even if the strategy asked for more.
                repeatCount -= 1;
                continue;
            }
            return output;
        } while (repeatCount >= 1);
        return output;
    }

}
