/*
 * A message type that is also Cloneable and hands out copies through copy.
 */
package unnamed;

public interface CloneableMessage extends ProtoMessage, Cloneable
{

    CloneableMessage copy();
}
