package unnamed;

import java.lang.reflect.Field;

/**
 * Translates field names into some other string at runtime.
 */
public interface FieldNameTranslator {

  /**
   * Returns the name to use for field f in place of its own.
   */
  String translateName(Field f);
}
