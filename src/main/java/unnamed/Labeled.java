/*
 * Declares one method for anything that reports a text label.
 */
package unnamed;

public interface Labeled {

    String getLabel();
}
