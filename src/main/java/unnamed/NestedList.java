/*
 * Raw List adding list conversion, indexed item lookup and self-copy.
 */
package unnamed;

import java.util.List;

public interface NestedList extends List {
  public List<?> toList();

  public Object getItem(int index);

  public NestedList copyList();
}
