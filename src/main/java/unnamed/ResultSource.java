package unnamed;

/**
 * Supplies a Result2 whenever getResult is called.
 */
public interface ResultSource {
    Result2 getResult();
}
