/*
 * Implementers get a single callback carrying the new connected state.
 */
package unnamed;

/**
 * Told by BaseActivity when connectivity changes (true = connected) or the offline banner is
 * tapped.
 */
public interface NetworkChangeListener {
    void onNetworkChange(boolean networkOn);
}
