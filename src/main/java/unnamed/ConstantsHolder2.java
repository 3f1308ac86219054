/*
 * Empty final class that declares no fields, methods or constructors.
 */
package unnamed;

final class ConstantsHolder2 {
}
