/*
 * The present case of AbstractOptional: get returns the value given at construction, isPresent is
 * always true, and equality, hash and text all delegate to that value.
 */
package unnamed;

final class PresentOptional<T> extends AbstractOptional<T> {
   private final T value;

   PresentOptional(T value) {
      this.value = value;
   }

   @Override
   public final T get() {
      return this.value;
   }

   @Override
   public final boolean isPresent() {
      return true;
   }

   @Override
   public final boolean equals(Object object) {
      if (object instanceof PresentOptional) {
         PresentOptional other = (PresentOptional)object;
         // A PresentOptional equals only another PresentOptional whose value is equal.
         return this.value.equals(other.value);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode() + 1502476572;
   }

   @Override
   public final String toString() {
      String text = this.value.toString();
      // The capacity 13 is the 12 characters of "Optional.of(" plus the closing parenthesis; value
      // "abc" gives "Optional.of(abc)".
      return (new StringBuilder(text.length() + 13)).append("Optional.of(").append(text).append(")").toString();
   }
}
