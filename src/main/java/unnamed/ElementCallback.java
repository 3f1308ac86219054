/*
 * Package-private final TypeAdapter2 for Element that declares no members of its own.
 */
package unnamed;

final class ElementCallback implements TypeAdapter2<Element> {
}
