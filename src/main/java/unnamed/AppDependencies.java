package unnamed;

import android.content.Context;

/**
 * Subclasses supply the Context and the result flow provider.
 */
abstract class AppDependencies {
    abstract Context getContext();
    abstract Provider<ValueHolder<LinkParameterLookup>> getResultFlow();

}
