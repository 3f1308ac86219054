/*
 * ProtoList of Long adding a primitive indexed read and a mutable copy with a minimum capacity.
 */
package unnamed;

public interface LongListApi extends ProtoList<Long> {

  long getLongAt(int index);

  LongListApi mutableCopyWithCapacity(int minCapacity);
}
