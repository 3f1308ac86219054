/*
 * Attaches the second throwable to the first through Throwable.addSuppressed.
 */
package unnamed;

final class ThrowableSuppressor extends SuppressionHandler {

    ThrowableSuppressor() {
    }

    @Override
    public final void addSuppressed(Throwable throwable, Throwable throwable1) {
        throwable.addSuppressed(throwable1);
    }
}
