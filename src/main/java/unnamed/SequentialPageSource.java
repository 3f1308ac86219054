/*
 * Base for page sources that load pages relative to a neighbouring item rather than by absolute
 * position. Both isSequential and supportsDropping return true. Subclasses supply loadInitial from
 * a key, and loadNext and loadPrevious around a given item, each receiving an executor and a
 * PageBatch listener. getKey maps a position and its item back to a key.
 */
package unnamed;

import java.util.concurrent.Executor;

abstract class SequentialPageSource<Key, Value> extends PageSource<Key, Value> {
    @Override
    boolean isSequential() {
        return true;
    }

    boolean supportsDropping() {
        return true;
    }

    abstract void loadNext(int index, Value item, int pageSize, Executor executor, PageBatch.Listener<Value> listener);

    abstract void loadPrevious(int index, Value item, int pageSize, Executor executor, PageBatch.Listener<Value> listener);

    abstract void loadInitial(Key key, int initialLoadSize, int pageSize, boolean enablePlaceholders, Executor executor, PageBatch.Listener<Value> listener);

    abstract Key getKey(int position, Value item);
}
