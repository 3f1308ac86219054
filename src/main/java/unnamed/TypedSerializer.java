/*
 * Declares an ItemHandler for SerializedItem with an empty body.
 */
package unnamed;

final class TypedSerializer implements ItemHandler<SerializedItem> {
}
