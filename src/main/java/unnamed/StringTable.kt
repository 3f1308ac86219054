/*
 * Index-based lookup of names and strings, plus a per-index local flag.
 */
package unnamed

interface StringTable {

    fun getName(index: Int): String

    fun isLocal(index: Int): Boolean

    fun getString(index: Int): String

}
