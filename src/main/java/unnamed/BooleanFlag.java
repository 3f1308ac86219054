/*
 * Reports a single yes-or-no setting through isEnabled.
 */
package unnamed;

public interface BooleanFlag {
    boolean isEnabled();
}
