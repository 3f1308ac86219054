/*
 * onResult hands a ResultValue for a key; onError gets only the key that failed.
 */
package unnamed;

/**
 * Each call carries the key and either a value or an error.
 */
public interface KeyedResultCallback {
    void onResult(String key, ResultValue value);

    void onError(String key);
}
