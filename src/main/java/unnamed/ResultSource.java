package unnamed;

/**
 * Supplies a SuccessOrFailure whenever getResult is called.
 */
public interface ResultSource {
    SuccessOrFailure getResult();
}
