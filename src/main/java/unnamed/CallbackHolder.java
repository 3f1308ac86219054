package unnamed;

/**
 * Holds one replaceable Format delegate; the field starts out null.
 */
public final class CallbackHolder {
   public Format delegate;
}
