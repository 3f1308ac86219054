/*
 * Base for Observables that emit U from an upstream ObservableSource of T; subclasses still
 * implement subscribeActual.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

abstract class BaseTransformer<T, U> extends Observable<U> {

    /**
     * The upstream source.
     */
    protected final ObservableSource<T> source;

    BaseTransformer(ObservableSource<T> source) {
        this.source = source;
    }

}
