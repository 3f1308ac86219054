package unnamed;

/**
 * Base for streams whose values come from a single upstream source.
 */
abstract class BaseTransformer<T, U> extends ReactiveStream<U> {

    /**
     * The upstream source.
     */
    protected final ReactiveSource<T> source;

    BaseTransformer(ReactiveSource<T> source) {
        this.source = source;
    }

}
