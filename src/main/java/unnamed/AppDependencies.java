/*
 * Declares two abstract accessors: an Android Context and a Supplier of ValueHolder-wrapped
 * lookups.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

abstract class AppDependencies {
    abstract Context getContext();
    abstract Supplier<ValueHolder<LinkParameterLookup>> getResultFlow();

}
