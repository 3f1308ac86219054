/*
 * Implements a two-argument "getValue" function. It resolves a key and a default, looks up the
 * key's string form in the value store, and returns the found string wrapped as a value, or else
 * the resolved default.
 */
package unnamed;

import java.util.List;

final class GetValueFunction extends FunctionBase {
    final ValueStore valueStore;
    GetValueFunction(ExecutionContext executionContext, String name, ValueStore valueStore) {
        super("getValue");
        this.valueStore = valueStore;
    }

    @Override
    public final Value evaluate(EvaluationContext evaluationContext, List<Value> list) {

        ArgumentValidator.validateArgumentCount("getValue", 2, list);

        Value key = evaluationContext.resolve(list.get(0));
        Value defValue = evaluationContext.resolve(list.get(1));

        String keyString = key.asString();

        String result = valueStore.lookup(keyString);

        return result != null ? new StringWrapper(result) : defValue;
    }


}
