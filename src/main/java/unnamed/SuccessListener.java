/*
 * Callback whose single method, which takes no arguments, signals success.
 */
package unnamed;

public interface SuccessListener {
    void onSuccess();
}
