/*
 * Declares an Extension subtype bound to MessageLite containers that adds no members of its own.
 */
package unnamed;

public final class MessageExtension<ContainingType extends MessageLite, Type> extends Extension<ContainingType, Type> {
}
