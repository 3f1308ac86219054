/*
 * Called with no arguments, so any data it needs must be captured by the implementer.
 */
package unnamed;

/**
 * Run after a BaseActivity dialog was dismissed through the button it is attached to.
 */
public interface DialogCallback {
    void onClick();
}
