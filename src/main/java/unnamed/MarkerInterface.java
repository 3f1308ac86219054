/*
 * Empty interface that extends MessageLiteOrBuilder and adds no methods.
 */
package unnamed;

public interface MarkerInterface extends MessageLiteOrBuilder {

}
