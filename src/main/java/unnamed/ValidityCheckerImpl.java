/*
 * Singleton checker that treats a number as known exactly when MetaResultsTag.forNumber returns a
 * non-null value for it.
 */
package unnamed;

final class ValidityCheckerImpl implements ValidityChecker{
  static final ValidityChecker INSTANCE = new ValidityCheckerImpl();

  @Override
  public final boolean isKnown(int internalValue) {
    return MetaResultsTag.forNumber(internalValue) != null;
  }

  private ValidityCheckerImpl() {
  }
}
