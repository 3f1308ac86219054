/*
 * Package-private ProviderFactory2 whose constructor takes a ProviderHost and stores no state.
 */
package unnamed;

final class ProviderAdapter implements ProviderFactory2 {
    ProviderAdapter(ProviderHost host) {
    }
}
