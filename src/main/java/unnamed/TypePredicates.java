package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import java.io.Serializable;

/**
 * Contains static methods for obtaining {@link Predicate} instances from
 * {@link Class} objects. For the purpose of these predicates, an object
 * <i>o</i> is considered to <i>have</i> a type <i>T</i> if and only if
 * <i>o</i> is an instance of <i>T</i>.
 *
 */
public final class TypePredicates {

  /**
   * Returns a predicate that evaluates to {@code true} if the object being
   * tested {@code instanceof} the given {@link Class}. If the object being
   * tested is {@code null} the predicate evaluates to {@code false}.
   */
  public static Predicate<Object> instanceOf(Class<?> clazz) {
    return new InstanceOfPredicate(clazz);
  }

  /**
   * Serializable, so predicates built from it can be serialized.
   */
  private static class InstanceOfPredicate implements Predicate<Object>, Serializable {
    private final Class<?> type;

    private InstanceOfPredicate(Class<?> type) {
      this.type = Preconditions.checkNotNull(type);
    }

    @Override
    public boolean apply(Object o) {
      return type.isInstance(o);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof InstanceOfPredicate) {
        InstanceOfPredicate that = (InstanceOfPredicate) obj;
        // An identity check is enough here because a loaded class has one Class object per class
        // loader. hashCode uses the same Class, so equal predicates hash alike.
        return type == that.type;
      }
      return false;
    }

    @Override
    public int hashCode() {
      return type.hashCode();
    }

    @Override
    public String toString() {
      return "Predicates.instanceOf(" + type.getName() + ")";
    }
  }
}
