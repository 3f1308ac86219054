/*
 * Declares a Kotlin declaration container that also exposes an optional Java Class for its items.
 */
package unnamed

import kotlin.reflect.KDeclarationContainer

interface ClassProvider : KDeclarationContainer {
    val itemClass: Class<*>?
}
