/*
 * Implementations can be written as a lambda that takes the String.
 */
package unnamed;

/**
 * Callback with a single method that receives one string result.
 */
public interface StringResultCallback {
    void onResult(String str);
}
