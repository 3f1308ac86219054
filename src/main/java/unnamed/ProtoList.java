package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** A random-access list that can be made immutable. */
public interface ProtoList<E> extends List<E>, RandomAccess {

  /** Returns a mutable copy of this list with the given {@code capacity}. */
  ProtoList<E> mutableCopyWithCapacity(int capacity);

  /** Marks this list as read-only. */
  void makeImmutable();

  /** @return whether this list can still be modified. */
  boolean isMutable();
}
