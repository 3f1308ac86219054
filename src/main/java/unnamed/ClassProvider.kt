package unnamed

/**
 * Declaration container that can expose a backing Class; itemClass is null when there is none.
 */
interface ClassProvider : DeclarationContainer {
    val itemClass: Class<*>?
}
