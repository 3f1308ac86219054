package unnamed;

/**
 * Callback with a single method that receives one string result.
 */
public interface ResultCallback3 {
    void onResult(String str);
}
