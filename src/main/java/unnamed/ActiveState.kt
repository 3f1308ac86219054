/*
 * Singleton implementation of b12 whose string form is the fixed label "Active".
 */
package unnamed

internal object ActiveState : b12 {
    override fun toString(): String = "Active"
}
