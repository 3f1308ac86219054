package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  Marks a field; {@link #serialize()} and {@link #deserialize()} tell whether
 *  it takes part in each direction.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Expose {
  /**
   * If {@code true}, this field will be serialized; if {@code false}, this field will be skipped.
   * Defaults to {@code true}.
   */
  boolean serialize() default true;

  /**
   * If {@code true}, this field will be deserialized; if {@code false}, this field will be skipped.
   * Defaults to {@code true}.
   */
  boolean deserialize() default true;
}
