package unnamed;

/**
 * Each call carries the key and either a value or an error.
 */
public interface ResultCallback5 {
    void onResult(String key, ResultValue value);

    void onError(String key);
}
